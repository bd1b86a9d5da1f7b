package gb.whatsapp.version.statussaver.fonts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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

/**
 * Shows one button per font style name. Once a style is selected, text typed into the input is
 * converted to that style as it is entered.
 */
public class FontsActivity extends AppCompatActivity {
    public LinearLayout fontsContainer;
    public EditText textInput;
    public String[] fontNames;
    public List<FontButton> fontButtons = new ArrayList<>();

    public FontButton selectedButton;

    @SuppressLint({"WrongViewCast"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_font_keyboard);
        fontsContainer = findViewById(R.id.fonts_unicode_container);
        textInput = findViewById(R.id.et_text);
        fontNames = getResources().getStringArray(R.array.fontName);
        getResources().getStringArray(R.array.xmlFontNames);

        // c becomes each button's unicodeId, so a button's id equals its index in fontNames. That
        // index picks the case in convertFonts, and indexes above 11 leave text unchanged.
        int c = 0;
        for (String fontName : fontNames) {
            // nextInt(900) gives 0..899, so the view id falls in -350..449.
            int i = (new Random().nextInt(900) + 100 - 450);


            CardView cardView = new CardView(FontsActivity.this, null);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, not density-independent units.
            layoutParams1.setMargins(20, 25, 0, 20);
            cardView.setRadius(5.0f);
            cardView.setCardElevation(10.0f);
            cardView.setLayoutParams(layoutParams1);

            FontButton button = new FontButton(FontsActivity.this);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            button.setGravity(17);
            button.setTextSize(16.0f);
            button.setPadding(35, 16, 35, 16);
            button.setTextColor(ContextCompat.getColor(FontsActivity.this, R.color.black));

            button.setLayoutParams(layoutParams);
            button.setText(fontName);
            button.setId(i);
            button.setUnicodeId(c);

            c++;
            cardView.addView(button);
            fontsContainer.addView(cardView);
            // fontButtons keeps the same order as fontNames and the unicode ids.
            fontButtons.add((button));
            button.setOnClickListener(new FontButtonClickListener(FontsActivity.this));

        }


        // Runs on every edit to the input, so each inserted piece of text is converted before it
        // reaches the field.
        InputFilter inputFilter = new InputFilter() {
            @Override // android.text.InputFilter
            public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return FontsActivity.this.filterInput(source, start, end, dest, dstart, dend);
            }
        };
        textInput.setFilters(new InputFilter[]{inputFilter});
    }

    // Converts typed text into the selected font style; null keeps the input unchanged
    public CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        FontButton fontButton = selectedButton;
        // With no button selected, or an inactive one, null keeps the typed text as entered.
        if (fontButton == null || !fontButton.active) {
            return null;
        }
        // The whole source is converted, not only the start..end range the filter was given.
        return convertFonts(fontButton.getUnicodeId(), source.toString());
    }

    /**
     * Maps a style id to converted text. Ids 0, 1 and 6 go through applyPattern with pattern
     * indexes 7, 8 and 0, which differ from the ids. The other ids map character by character. An
     * empty string yields an empty result, and an unknown id returns the input as is.
     */
    private String convertFonts(int unicodeId, String str) {


        switch (unicodeId) {
            case 0:
                return FontStyles.applyPattern(str, FontStyles.patterns[7], 0);
            case 1:
                return FontStyles.applyPattern(str, FontStyles.patterns[8], 0);
            case 2:
                // The shared builder is replaced at the start of each conversion, so no text from
                // an earlier call is carried over.
                FontStyles.builder = new StringBuilder();
                int length = str.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = str.charAt(i2);
                    // Index layout: 0..25 are upper case, 26..51 lower case, 52..60 the digits
                    // 1..9 and 61 the digit 0. For example, 'b' is 27 and '0' is 61. Each
                    // lettersFont array therefore needs 62 entries, and characters outside this
                    // set are copied unchanged.
                    int indexOf = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt);
                    if (indexOf > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont2[indexOf]);
                    } else {
                        FontStyles.builder.append(charAt);
                    }
                }
                return FontStyles.builder.toString();
            case 3:
                FontStyles.builder = new StringBuilder();
                int length2 = str.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    char charAt2 = str.charAt(i3);
                    int indexOf2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt2);
                    if (indexOf2 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont3[indexOf2]);
                    } else {
                        FontStyles.builder.append(charAt2);
                    }
                }
                return FontStyles.builder.toString();
            case 4:
                FontStyles.builder = new StringBuilder();
                int length3 = str.length();
                for (int i4 = 0; i4 < length3; i4++) {
                    char charAt3 = str.charAt(i4);
                    int indexOf3 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt3);
                    if (indexOf3 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont4[indexOf3]);
                    } else {
                        FontStyles.builder.append(charAt3);
                    }
                }
                return FontStyles.builder.toString();
            case 5:
                FontStyles.builder = new StringBuilder();
                int length4 = str.length();
                for (int i5 = 0; i5 < length4; i5++) {
                    char charAt4 = str.charAt(i5);
                    int indexOf4 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt4);
                    if (indexOf4 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont5[indexOf4]);
                    } else {
                        FontStyles.builder.append(charAt4);
                    }
                }
                return FontStyles.builder.toString();
            case 6:
                return FontStyles.applyPattern(str, FontStyles.patterns[0], 0);
            case 7:
                FontStyles.builder = new StringBuilder();
                int length5 = str.length();
                for (int i6 = 0; i6 < length5; i6++) {
                    char charAt5 = str.charAt(i6);
                    int indexOf5 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt5);
                    if (indexOf5 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont7[indexOf5]);
                    } else {
                        FontStyles.builder.append(charAt5);
                    }
                }
                return FontStyles.builder.toString();
            case 8:
                FontStyles.builder = new StringBuilder();
                int length6 = str.length();
                for (int i7 = 0; i7 < length6; i7++) {
                    char charAt6 = str.charAt(i7);
                    int indexOf6 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt6);
                    if (indexOf6 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont8[indexOf6]);
                    } else {
                        FontStyles.builder.append(charAt6);
                    }
                }
                return FontStyles.builder.toString();
            case 9:
                FontStyles.builder = new StringBuilder();
                int length7 = str.length();
                for (int i8 = 0; i8 < length7; i8++) {
                    char charAt7 = str.charAt(i8);
                    int indexOf7 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt7);
                    if (indexOf7 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont9[indexOf7]);
                    } else {
                        FontStyles.builder.append(charAt7);
                    }
                }
                return FontStyles.builder.toString();
            case 10:
                FontStyles.builder = new StringBuilder();
                int length8 = str.length();
                for (int i9 = 0; i9 < length8; i9++) {
                    char charAt8 = str.charAt(i9);
                    int indexOf8 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt8);
                    if (indexOf8 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont10[indexOf8]);
                    } else {
                        FontStyles.builder.append(charAt8);
                    }
                }
                return FontStyles.builder.toString();
            case 11:
                FontStyles.builder = new StringBuilder();
                int length9 = str.length();
                for (int i10 = 0; i10 < length9; i10++) {
                    char charAt9 = str.charAt(i10);
                    int indexOf9 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".indexOf(charAt9);
                    if (indexOf9 > -1) {
                        FontStyles.builder.append(FontStyles.lettersFont11[indexOf9]);
                    } else {
                        FontStyles.builder.append(charAt9);
                    }
                }
                return FontStyles.builder.toString();
            // Ids outside 0..11 return the text unchanged.
            default:
                return str;
        }
    }
}
