package interfaces;

/**
 * Marks the activity that hosts the status tabs; the tabs cast it to WhatsappActivity to reach its
 * context bar and completion dialog.
 */
public interface FragmentToActivity {
}
