package gb.whatsapp.version.statussaver.statussaver.fragments;

class WhatsappRecentImagesFragment$5$1 implements Runnable {
    WhatsappRecentImagesFragment$5$1() {
    }

    @Override
    public void run() {
        // Running this always throws a NullPointerException, because of throw null.
        throw null;
    }
}
