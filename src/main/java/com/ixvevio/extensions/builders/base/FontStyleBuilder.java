/*
 * Chained setters gather typeface, text size, color and anti-aliasing, and build passes the
 * current values to a new FontStyle. withFontStyle copies all four fields, and setters called
 * later override them. Sizes given through withTextSize are converted to pixels with the display
 * metrics, while the default size and copied sizes are kept as stored.
 */
package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.ixvevio.drawing.common.FontStyle;

public class FontStyleBuilder
{
    private Typeface typeface;
    private float textSize;
    private int textColor;
    private boolean antiAliasing;
    private final DisplayMetrics displayMetrics;

    public FontStyleBuilder(final Context context)
    {
        this(context.getResources().getDisplayMetrics());
    }

    public FontStyleBuilder(final DisplayMetrics displayMetrics)
    {
        this.displayMetrics = displayMetrics;
        this.typeface = Typeface.DEFAULT;
        // Stored without conversion, unlike values passed to withTextSize.
        this.textSize = 16;
        this.textColor = Color.BLACK;
        this.antiAliasing = true;
    }

    public FontStyleBuilder withFontStyle(@NonNull FontStyle fontStyle)
    {
        this.typeface = fontStyle.typeface;
        this.textSize = fontStyle.textSize;
        this.textColor = fontStyle.textColor;
        this.antiAliasing = fontStyle.antiAliasing;
        return this;
    }

    public FontStyleBuilder withTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        return this;
    }

    public FontStyleBuilder withTextSize(float textSize)
    {
        // Treats the value as scaled pixels, so 16 at a scaled density of 2 becomes 32 pixels.
        return withTextSize(textSize, TypedValue.COMPLEX_UNIT_SP);
    }

    public FontStyleBuilder withTextSize(float textSize, int unit)
    {
        // With COMPLEX_UNIT_PX the value is kept unchanged.
        this.textSize = TypedValue.applyDimension(unit, textSize, displayMetrics);
        return this;
    }

    public FontStyleBuilder withTextColor(int textColor)
    {
        this.textColor = textColor;
        return this;
    }

    public FontStyleBuilder withAntiAliasing(boolean antiAliasing)
    {
        this.antiAliasing = antiAliasing;
        return this;
    }

    public FontStyle build()
    {
        // Each call makes a new FontStyle from the current fields.
        return new FontStyle(typeface, textSize, textColor, antiAliasing);
    }
}
