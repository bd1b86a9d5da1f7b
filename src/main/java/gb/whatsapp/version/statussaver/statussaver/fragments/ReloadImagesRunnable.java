/*
 * Reads the static listener when it runs, not when it is built, so it uses whichever listener is
 * current at that moment.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

/**
 * Triggers the shared reload. This needs reloadListener set beforehand.
 */
class ReloadImagesRunnable implements Runnable {
    @Override
    public void run() {
        WhatsappRecentVideosFragment.reloadListener.reload();
    }
}
