package gb.whatsapp.version.statussaver.statussaver.fragments;

class WhatsappRecentImagesFragment$14 implements Runnable {
    WhatsappRecentImagesFragment$14() {
    }

    /**
     * Does nothing when run; posting it only costs a dispatch.
     */
    @Override
    public void run() {
    }
}
