/*
 * A static rank table for the share sheet, filled once when the class loads.
 */
package dialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Share targets listed first in the share sheet, by package name; a lower rank comes first.
 */
public class ShareConfig {
    public static final Map<String, Integer> priorities = new HashMap<>();

    static {
        priorities.put("com.whatsapp", 0);
        priorities.put("com.whatsapp.w4b", 1);
    }
}
