package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

/**
 * Stand-in for flagkit's FlagImageView (com.haipq.android:flagkit, not served). Instead of a flag
 * picture it shows a plain placeholder: a rectangle in a colour taken from the country code, with
 * the code written on it.
 */
public class FlagImageView extends ImageView {

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a placeholder instead of flagkit's flag picture: a rectangle whose hue comes from the
     * upper-cased code's hash, with the code drawn on it; null gives an empty code.
     */
    public void setCountryCode(String countryCode) {
        String code = countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT);
        setImageDrawable(new PlaceholderFlag(code));
    }

    private static final class PlaceholderFlag extends Drawable {
        private final String code;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlaceholderFlag(String code) {
            this.code = code;
        }

        @Override
        public void draw(Canvas canvas) {
            float hue = (code.hashCode() & 0x7fffffff) % 360;
            paint.setColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.55f}));
            canvas.drawRect(getBounds(), paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getBounds().height() * 0.5f);
            canvas.drawText(code, getBounds().exactCenterX(), getBounds().exactCenterY() + paint.getTextSize() / 3, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 32;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
