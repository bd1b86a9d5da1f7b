/*
 * Maps skin-tone words from emoji names to choices 2 to 7, and choices to stored tone values;
 * EmojiDatabase chains the two when loading rows. Also builds string keys.
 */
package emoji;

import java.util.Objects;

public final class EmojiUtils {

    public static final EmojiUtils INSTANCE = new EmojiUtils();


    public EmojiUtils() {
    }

    /**
     * Appends prefix, first, separator and second in that order; capacity only presizes the
     * builder, e.g. (16, "t", 3, "_", 5) gives "t3_5".
     */
    public static String buildKey(int capacity, String prefix, int first, String separator, int second) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Converte os indices 1,2,3,4,5,6,7
     * para os valores armazenados no banco de dados
     * Que são -1,0,1,2,3,4,5
     *
     * @param toneChoice 1,2,3,4,5,6,7
     * @return -1,0,1,2,3,4,5
     */
    public static int toneIndex(int toneChoice) {//default, light, medium-light, medium, medium-dark, dark
        switch (toneChoice) {
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            // Choice 1 gives -1, but parseSkinTone never returns 1, so tones parsed from names
            // never store -1.
            case 1:
                return -1;
        }
        // Any choice outside 1 to 7 throws NullPointerException.
        throw new NullPointerException();
    }

    public static int parseSkinTone(String skinTone) {
        Objects.requireNonNull(skinTone);
        int skinToneIndex;
        switch (skinTone) {
            case "medium-light":
                skinToneIndex = 4;
                break;
            case "medium":
                skinToneIndex = 5;
                break;
            case "dark":
                skinToneIndex = 7;
                break;
            case "light":
                skinToneIndex = 3;
                break;
            case "medium-dark":
                skinToneIndex = 6;
                break;
            // Any other word, including "none", gives 2, which toneIndex turns into 0; a null word
            // already failed above.
            default:
                skinToneIndex = 2;
                break;
        }
        return skinToneIndex;
    }
}//end class
