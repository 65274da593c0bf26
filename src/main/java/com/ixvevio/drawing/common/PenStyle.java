/*
 * Base style for stroked lines: anti-aliasing, thickness and an optional dash pattern, with each
 * subclass supplying the color. initPaint turns a Paint into a stroke in that color with an
 * opacity applied. equals and hashCode compare the flag, the thickness and the dash array by
 * content.
 */
package com.ixvevio.drawing.common;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.ixvevio.drawing.utility.ColorUtil;

import java.util.Arrays;

public abstract class PenStyle extends Style
{
    public final boolean antiAliasing;
    public final float thickness;
    public final float[] strokeDashArray;

    public abstract int getColor();

    public final void initPaint(Paint paint)
    {
        initPaint(paint, 1.0f);
    }

    public final void initPaint(Paint paint, float opacity)
    {
        paint.setStyle(Paint.Style.STROKE);
        // Passes the subclass color and the opacity through ColorUtil.argb.
        paint.setColor(ColorUtil.argb(this.getColor(), opacity));
        paint.setStrokeWidth(this.thickness);
        paint.setAntiAlias(antiAliasing);
        // Butt caps make strokes stop exactly at their endpoints instead of extending past them.
        paint.setStrokeCap(Paint.Cap.BUTT);

        // A null array means a solid line. Setting the path effect to null also clears any dash
        // left over from an earlier use of the same Paint.
        if (strokeDashArray != null)
            paint.setPathEffect(new DashPathEffect(strokeDashArray, 0));
        else
            paint.setPathEffect(null);
    }

    protected PenStyle(boolean antiAliasing, float thickness, float[] strokeDashArray)
    {
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
        this.strokeDashArray = strokeDashArray;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PenStyle penStyle = (PenStyle) o;

        if (antiAliasing != penStyle.antiAliasing)
            return false;
        if (Float.compare(penStyle.thickness, thickness) != 0)
            return false;
        return Arrays.equals(strokeDashArray, penStyle.strokeDashArray);
    }

    @Override
    public int hashCode()
    {
        int result = (antiAliasing ? 1 : 0);
        result = 31 * result + (thickness != 0.0f ? Float.floatToIntBits(thickness) : 0);
        // A null dash array adds 0, matching Arrays.equals, which treats two null arrays as equal.
        result = 31 * result + (strokeDashArray != null ? Arrays.hashCode(strokeDashArray) : 0);

        return result;
    }

    @Override
    public boolean isVisible()
    {
        // Only thickness counts here; a fully transparent color still reports visible.
        return this.thickness > 0;
    }
}
