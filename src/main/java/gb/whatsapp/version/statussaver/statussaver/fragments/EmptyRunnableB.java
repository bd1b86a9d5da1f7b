/*
 * A runnable whose run does nothing.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

 class EmptyRunnableB implements Runnable {
    @Override
    public void run() {

    }
}
