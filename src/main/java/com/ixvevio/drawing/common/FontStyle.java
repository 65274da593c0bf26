/*
 * Immutable text style holding a typeface, a pixel size, an ARGB color and an anti-aliasing flag.
 * It copies these onto an Android Paint or TextView. Its hashCode is the key
 * AssetManagerBase.createFont uses to cache fonts, so equal styles share one font.
 */
package com.ixvevio.drawing.common;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvevio.drawing.utility.ColorUtil;

import java.util.Objects;

public class FontStyle extends Style
{
    /**
     * Size 16 and black, with Typeface.DEFAULT and anti-aliasing on, as filled in by the
     * two-argument constructor.
     */
    public static final FontStyle DEFAULT_FONT_STYLE = new FontStyle(16, Color.BLACK);

    public final float textSize;
    public final int textColor;
    public final boolean antiAliasing;
    public final Typeface typeface;

    public FontStyle(Typeface typeface, float textSize, int textColor, boolean antiAliasing)
    {
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = textColor;
        this.antiAliasing = antiAliasing;
    }

    public FontStyle(float textSize, int textColor)
    {
        this(Typeface.DEFAULT, textSize, textColor, true);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FontStyle fontStyle = (FontStyle) o;

        // Compares the size with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. The
        // typeface is compared through its own equals.
        return Float.compare(fontStyle.textSize, textSize) == 0 &&
                textColor == fontStyle.textColor &&
                antiAliasing == fontStyle.antiAliasing &&
                typeface.equals(fontStyle.typeface);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(typeface, textSize, textColor, antiAliasing);
    }

    public void initPaint(Paint paint)
    {
        paint.setTypeface(typeface);
        paint.setColor(this.textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(antiAliasing);
    }

    public void initTextView(TextView textView)
    {
        // COMPLEX_UNIT_PX makes textSize a raw pixel value, matching Paint.setTextSize in
        // initPaint, so the same style gives the same size both ways.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        
        final Paint paint = textView.getPaint();

        // The anti-aliasing flag can only be set through the view's Paint, so it is skipped when
        // getPaint returns null.
        if (paint != null)
        {
            paint.setAntiAlias(antiAliasing);
        }
    }

    @Override
    public boolean isVisible()
    {
        return ColorUtil.alpha(this.textColor) > 0;
    }
}
