/*
 * Checks the fonts screen: each button in the style row sets how text typed afterwards is
 * rewritten, while text already in the input stays as it was. A fresh activity is built before
 * each test. tap() clicks the button inside the wrapper at a row position. type() appends text and
 * returns the whole input, so results build up across calls.
 */
package gb.whatsapp.version.statussaver.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import gb.whatsapp.version.statussaver.R;

@RunWith(RobolectricTestRunner.class)
public class FontsActivityTest {
    /**
     * The 62 letters and digits every style must cover, in the order the mapping check walks: 26
     * capitals, 26 small letters, then the digits 1 to 9 and 0.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
    /**
     * Digit name words, indexed to match LETTERS from position 52, so 1 is ONE and 0 is ZERO.
     */
    private static final String[] DIGITS = {"ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "ZERO"};

    private FontsActivity activity;
    private EditText input;

    @Before
    public void openFontsScreen() {
        activity = Robolectric.buildActivity(FontsActivity.class).setup().get();
        input = activity.findViewById(R.id.et_text);
    }

    /** Taps the style button at this position of the row and returns its label. */
    private String tap(int position) {
        ViewGroup row = activity.findViewById(R.id.fonts_unicode_container);
        // Each row child is a wrapper whose first child is the button.
        Button button = (Button) ((ViewGroup) row.getChildAt(position)).getChildAt(0);
        button.performClick();
        return button.getText().toString();
    }

    private String type(String text) {
        input.append(text);
        return input.getText().toString();
    }

    @Test
    public void typedTextTakesTheTappedStyle() {
        // With no style tapped yet, text is kept exactly as typed.
        assertEquals("Hello 2024", type("Hello 2024"));

        assertEquals("Bold", tap(2));
        // Only text typed after the tap is restyled; the earlier words stay as they were.
        assertEquals("Hello 2024 𝐇𝐞𝐥𝐥𝐨 𝟐𝟎𝟐𝟒", type(" Hello 2024"));

        assertEquals("Double-struck", tap(7));
        assertEquals("Hello 2024 𝐇𝐞𝐥𝐥𝐨 𝟐𝟎𝟐𝟒 ℍ𝕖𝕝𝕝𝕠 𝟚𝟘𝟚𝟜", type(" Hello 2024"));
    }

    @Test
    public void eachStyleMarksOrMapsEveryLetterAndDigitAndKeepsOtherCharacters() {
        String sample = LETTERS + " é!";
        Set<String> outputs = new HashSet<>();
        outputs.add(sample);
        ViewGroup row = activity.findViewById(R.id.fonts_unicode_container);
        assertEquals(12, row.getChildCount());

        for (int id = 0; id < 12; id++) {
            tap(id);
            input.setText("");
            String out = type(sample);
            outputs.add(out);
            // Styles 0, 1 and 6 keep every character and add their mark after it, even after the
            // space, é and !; every other style replaces characters.
            if (id == 0 || id == 1 || id == 6) {
                char mark = id == 0 ? '\u0336' : id == 1 ? '\u0332' : '\u0338';
                StringBuilder marked = new StringBuilder();
                for (char c : sample.toCharArray()) {
                    marked.append(c).append(mark);
                }
                assertEquals(marked.toString(), out);
            } else {
                int[] points = out.codePoints().toArray();
                // 62 mapped characters plus the three kept ones make 65 code points, which holds
                // only if each letter and digit becomes exactly one code point.
                assertEquals(65, points.length);
                assertTrue(out, out.endsWith(" é!"));
                for (int i = 0; i < 62; i++) {
                    String name = Character.getName(points[i]);
                    char c = LETTERS.charAt(i);
                    // For example index 27 is b, so its character name must end in SMALL B or
                    // SMALL LETTER B, with any style words before; index 52 is 1 and needs DIGIT
                    // ONE.
                    String wanted = i < 26 ? "CAPITAL (LETTER )?" + c
                            : i < 52 ? "SMALL (LETTER )?" + Character.toUpperCase(c) : "DIGIT " + DIGITS[i - 52];
                    assertTrue(id + ": " + c + " became " + name, name.matches("(.* )?" + wanted));
                }
            }
        }
        // 12 styled outputs plus the plain sample give 13 entries only if no two of them are
        // equal.
        assertEquals("every style differs from the others and from plain text", 13, outputs.size());
    }
}
