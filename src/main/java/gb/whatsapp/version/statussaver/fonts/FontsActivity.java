/*
 * Turns text typed into one field into Unicode-styled text, with the style chosen from a row of
 * buttons. onCreate builds one card-wrapped FontButton for each entry of the fontName string array
 * and installs an InputFilter on the field. On each edit the filter calls filterInput, which reads
 * selectedButton and, when that button is set and active, runs convertFonts on the inserted text.
 * convertFonts maps the button's unicodeId either to a FontStyles pattern or to a letter table,
 * indexed by the character's position among A-Z, a-z and the digits.
 */
package gb.whatsapp.version.statussaver.fonts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import gb.whatsapp.version.statussaver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import buttons.FontButton;
import buttons.FontButtonClickListener;
import unicode.FontStyles;

public class FontsActivity extends AppCompatActivity {
    public LinearLayout fontsContainer;
    public EditText textInput;
    public String[] fontNames;
    /**
     * Every created button, in creation order, which is the same order as fontNames.
     */
    public List<FontButton> fontButtons = new ArrayList<>();

    public FontButton selectedButton;

    @SuppressLint({"WrongViewCast"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, or the container and field lookups return
        // null.
        setContentView(R.layout.activity_font_keyboard);
        fontsContainer = findViewById(R.id.fonts_unicode_container);
        textInput = findViewById(R.id.et_text);
        fontNames = getResources().getStringArray(R.array.fontName);
        getResources().getStringArray(R.array.xmlFontNames);

        // index becomes each button's unicodeId, so a button's id equals its index in fontNames.
        // That index picks the case in convertFonts, and indexes above 11 leave text unchanged.
        int index = 0;
        for (String fontName : fontNames) {
            // nextInt(900) gives 0..899, so the view id falls in -350..549.
            int viewId = (new Random().nextInt(900) + 100 - 450);


            CardView cardView = new CardView(FontsActivity.this, null);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins and setPadding take raw pixels, so these gaps do not scale with screen
            // density.
            cardParams.setMargins(20, 25, 0, 20);
            cardView.setRadius(5.0f);
            cardView.setCardElevation(10.0f);
            cardView.setLayoutParams(cardParams);

            FontButton button = new FontButton(FontsActivity.this);


            // MATCH_PARENT height makes the button fill its card vertically, while its width
            // follows the text.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16.0f);
            button.setPadding(35, 16, 35, 16);
            button.setTextColor(ContextCompat.getColor(FontsActivity.this, R.color.black));

            button.setLayoutParams(buttonParams);
            button.setText(fontName);
            button.setId(viewId);
            button.setUnicodeId(index);

            index++;
            cardView.addView(button);
            fontsContainer.addView(cardView);
            fontButtons.add(button);
            // Every button gets its own FontButtonClickListener, and each one holds this activity.
            button.setOnClickListener(new FontButtonClickListener(FontsActivity.this));

        }


        // Android calls the filter for each change to the field. Its return value replaces source
        // between start and end, and null keeps source as typed.
        InputFilter inputFilter = new InputFilter() {
            @Override // android.text.InputFilter
            public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return FontsActivity.this.filterInput(source, start, end, dest, dstart, dend);
            }
        };
        // setFilters replaces any filters already on the field, including ones declared in the
        // layout, such as a length limit.
        textInput.setFilters(new InputFilter[]{inputFilter});
    }

    // Converts typed text into the selected font style; null keeps the input unchanged
    public CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        FontButton fontButton = selectedButton;
        // An active flag of false on the selected button turns conversion off without clearing the
        // selection.
        if (fontButton == null || !fontButton.active) {
            return null;
        }
        // The whole source string is converted. For a single typed key that is just one character,
        // so 'a' in style 2 becomes lettersFont2[26].
        return convertFonts(fontButton.getUnicodeId(), source.toString());
    }

    /**
     * Each id from 0 to 11 picks a fixed style. Ids 0, 1 and 6 apply FontStyles.patterns 7, 8 and
     * 0, and ids 2 to 5 and 7 to 11 substitute from the letter table with the same number.
     */
    private String convertFonts(int unicodeId, String text) {


        switch (unicodeId) {
            case 0:
                return FontStyles.applyPattern(text, FontStyles.patterns[7], 0);
            case 1:
                return FontStyles.applyPattern(text, FontStyles.patterns[8], 0);
            case 2:
                // FontStyles.builder is a static field shared by every case, so it is replaced
                // with a fresh builder before each conversion rather than reused.
                FontStyles.builder = new StringBuilder();
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char c = text.charAt(i);
                    // The position in this 62-character string is the table index: 'A' is 0, 'a'
                    // is 26, '1' is 52 and '0' is 61. Each table therefore needs at least 62
                    // entries.
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont2[index]);
                    } else {
                        // Characters not in the string, such as spaces, punctuation or accented
                        // letters, give -1 and are copied unchanged.
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 3:
                FontStyles.builder = new StringBuilder();
                int length2 = text.length();
                for (int i = 0; i < length2; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        // Same lookup as case 2, but drawing from lettersFont3.
                        FontStyles.builder.append(FontStyles.lettersFont3[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 4:
                FontStyles.builder = new StringBuilder();
                int length3 = text.length();
                for (int i = 0; i < length3; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont4[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 5:
                FontStyles.builder = new StringBuilder();
                int length4 = text.length();
                for (int i = 0; i < length4; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont5[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 6:
                // Style 6 uses a pattern rather than a letter table, so there is no lettersFont6
                // lookup here.
                return FontStyles.applyPattern(text, FontStyles.patterns[0], 0);
            case 7:
                FontStyles.builder = new StringBuilder();
                int length5 = text.length();
                for (int i = 0; i < length5; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont7[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                // Cases 7 to 11 repeat the case 2 loop, each with the letter table of its own
                // number.
                return FontStyles.builder.toString();
            case 8:
                FontStyles.builder = new StringBuilder();
                int length6 = text.length();
                for (int i = 0; i < length6; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont8[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 9:
                FontStyles.builder = new StringBuilder();
                int length7 = text.length();
                for (int i = 0; i < length7; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont9[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 10:
                FontStyles.builder = new StringBuilder();
                int length8 = text.length();
                for (int i = 0; i < length8; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont10[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            case 11:
                FontStyles.builder = new StringBuilder();
                int length9 = text.length();
                for (int i = 0; i < length9; i++) {
                    char c = text.charAt(i);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
                    if (index > -1) {
                        // This is the largest handled id, and its table still needs the same 62
                        // positions as the others.
                        FontStyles.builder.append(FontStyles.lettersFont11[index]);
                    } else {
                        FontStyles.builder.append(c);
                    }
                }
                return FontStyles.builder.toString();
            default:
                return text;
        }
    }
}
