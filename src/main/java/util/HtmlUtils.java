/*
 * Thin wrapper over HtmlCompat in legacy mode, which separates block-level elements with blank
 * lines.
 */
package util;

import androidx.core.text.HtmlCompat;

public class HtmlUtils {

    /** The text of an HTML fragment, with entities decoded and tags applied as spans. */
    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
