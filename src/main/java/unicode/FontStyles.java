/*
 * Builds its tables once at class load. letters() fills each 62-entry map from a block's starting
 * code points, then the static block patches the double-struck gaps. Callers index a map by letter
 * or digit position and join the results, or call applyPattern to put a combining mark after each
 * character.
 */
package unicode;

/**
 * The Unicode styles FontsActivity converts typed text into. Style ids 0, 1 and 6 put a combining
 * mark after each character (patterns 7, 8 and 0); the other ids replace each letter and digit from
 * a map of 62 entries in the order A-Z, a-z, 1-9, 0.
 */
public final class FontStyles {
    /** Output of the letter-map conversions; FontsActivity renews it for each conversion. */
    public static StringBuilder builder = new StringBuilder();

    /** Combining marks; slots 1 to 6 are read by no style. */
    public static final String[] patterns = {
            "\u0338", // long solidus overlay: slashed (id 6)
            null, null, null, null, null, null,
            "\u0336", // long stroke overlay: strikethrough (id 0)
            "\u0332", // low line: underline (id 1)
    };

    /** Mathematical bold (id 2). */
    public static final String[] lettersFont2 = letters(0x1D400, 0x1D41A, 0x1D7CF, 0x1D7CE);
    /** Mathematical bold italic, plain digits (id 3). */
    public static final String[] lettersFont3 = letters(0x1D468, 0x1D482, '1', '0');
    /** Mathematical bold script, plain digits (id 4). */
    public static final String[] lettersFont4 = letters(0x1D4D0, 0x1D4EA, '1', '0');
    /** Mathematical bold Fraktur, plain digits (id 5). */
    public static final String[] lettersFont5 = letters(0x1D56C, 0x1D586, '1', '0');
    /** Mathematical double-struck (id 7). */
    public static final String[] lettersFont7 = letters(0x1D538, 0x1D552, 0x1D7D9, 0x1D7D8);
    /** Mathematical sans-serif bold (id 8). */
    public static final String[] lettersFont8 = letters(0x1D5D4, 0x1D5EE, 0x1D7ED, 0x1D7EC);
    /** Mathematical monospace (id 9). */
    public static final String[] lettersFont9 = letters(0x1D670, 0x1D68A, 0x1D7F7, 0x1D7F6);
    /** Circled letters and digits (id 10). */
    public static final String[] lettersFont10 = letters(0x24B6, 0x24D0, 0x2460, 0x24EA);
    /** Fullwidth letters and digits (id 11). */
    public static final String[] lettersFont11 = letters(0xFF21, 0xFF41, 0xFF11, 0xFF10);

    static {
        // Double-struck C, H, N, P, Q, R and Z are not in the mathematical block but in Letterlike
        // Symbols, where they were encoded earlier.
        String capitals = "CHNPQRZ";
        String letterlike = "\u2102\u210D\u2115\u2119\u211A\u211D\u2124";
        for (int i = 0; i < capitals.length(); i++) {
            // The index is the letter's offset from 'A' ('C' gives 2, 'Z' gives 25), so the loop
            // overwrites seven capital slots that letters() filled from reserved mathematical code
            // points.
            lettersFont7[capitals.charAt(i) - 'A'] = letterlike.substring(i, i + 1);
        }
    }

    /**
     * Returns text with pattern put after each of its characters; mode 0, the only one used, marks
     * every character, spaces included.
     */
    public static String applyPattern(String text, String pattern, int mode) {
        StringBuilder out = new StringBuilder();
        // Steps by code point, not by char, so a supplementary character such as an emoji keeps
        // its surrogate pair together and gets one mark, not one split between its halves.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // The mark follows its base character, as combining marks must: "ab" with the low line
            // becomes a, mark, b, mark.
            out.appendCodePoint(codePoint).append(pattern);
            i += Character.charCount(codePoint);
        }
        return out.toString();
    }

    /**
     * A 62-entry map: the capitals from upperA, the small letters from lowerA, the digits 1 to 9
     * from one, then zero.
     */
    private static String[] letters(int upperA, int lowerA, int one, int zero) {
        String[] map = new String[62];
        for (int i = 0; i < 26; i++) {
            // Capitals and small letters are consecutive runs of 26 code points, so slot i is
            // upperA + i and slot 26 + i is lowerA + i; toChars gives two chars for code points
            // above U+FFFF.
            map[i] = new String(Character.toChars(upperA + i));
            map[26 + i] = new String(Character.toChars(lowerA + i));
        }
        for (int i = 0; i < 9; i++) {
            // Slots 52 to 60 hold 1 to 9, and zero comes separately because some blocks place it
            // apart: circled 1 is U+2460 while circled zero is U+24EA.
            map[52 + i] = new String(Character.toChars(one + i));
        }
        map[61] = new String(Character.toChars(zero));
        return map;
    }
}
