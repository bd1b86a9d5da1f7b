package gb.whatsapp.version.statussaver.statussaver.fragments;

class WhatsappRecentImagesFragment$15 implements Runnable {
    WhatsappRecentImagesFragment$15() {
    }

    /**
     * Does nothing when run; posting it only costs a dispatch.
     */
    @Override
    public void run() {
    }
}
