package gb.whatsapp.version.statussaver.statussaver.fragments;

/**
 * This runnable has an empty body, so posting it does nothing.
 */
class WhatsappRecentVideosFragmentNew$12 implements Runnable {

    @Override
    public void run() {
    }
}
