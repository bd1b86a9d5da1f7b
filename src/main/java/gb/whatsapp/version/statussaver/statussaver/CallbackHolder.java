/*
 * A single static slot: the last assignment wins, and the field is null until something sets it.
 */
package gb.whatsapp.version.statussaver.statussaver;

/**
 * Keeps the callback of the status saver screen that is open, for code that has no reference to it.
 */
public class CallbackHolder {
    public static ActivityCallback activityCallback;
}
