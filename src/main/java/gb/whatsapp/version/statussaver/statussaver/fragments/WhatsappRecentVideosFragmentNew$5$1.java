package gb.whatsapp.version.statussaver.statussaver.fragments;

class WhatsappRecentVideosFragmentNew$5$1 implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
