/*
 * Radial brush whose center and two radii are fractions of the target rectangle. initPaint
 * converts them to pixels, builds a circular RadialGradient using the X radius, then stretches it
 * along Y with a local matrix to make an ellipse, and sets the paint alpha from an opacity. equals
 * and hashCode cover the center, radii and both arrays.
 */
package com.ixvevio.drawing.common;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.ixvevio.drawing.utility.ColorUtil;

import java.util.Arrays;

public class RadialGradientBrushStyle extends BrushStyle
{
    public final float centerX;
    public final float centerY;
    public final float radiusX;
    public final float radiusY;
    public final float[] stops;
    public final int[] colors;

    /**
     * Reused on every initPaint call. setScale overwrites it each time, so earlier scales do not
     * accumulate.
     */
    private final Matrix transform = new Matrix();

    public RadialGradientBrushStyle(float centerX, float centerY, float radiusX, float radiusY, int[] colors, float[] stops)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.colors = colors;
        this.stops = stops;
    }

    public RadialGradientBrushStyle(float centerX, float centerY, float radiusX, float radiusY, int startColor, int endColor)
    {
        // Two-color shortcut with stops at 0 and 1, going from the center outward.
        this(centerX, centerY, radiusX, radiusY, new int[]{startColor, endColor}, new float[]{0.0f, 1.0f});
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        RadialGradientBrushStyle that = (RadialGradientBrushStyle) o;

        if (Float.compare(that.centerX, centerX) != 0)
            return false;
        if (Float.compare(that.centerY, centerY) != 0)
            return false;
        if (Float.compare(that.radiusX, radiusX) != 0)
            return false;
        if (Float.compare(that.radiusY, radiusY) != 0)
            return false;
        if (!Arrays.equals(colors, that.colors))
            return false;
        return Arrays.equals(stops, that.stops);
    }

    @Override
    public int getColor()
    {
        // The first color, the one at the center, stands in for the whole gradient.
        return this.colors[0];
    }

    @Override
    public int hashCode()
    {
        int result = (centerX != 0.0f ? Float.floatToIntBits(centerX) : 0);
        result = 31 * result + (centerY != 0.0f ? Float.floatToIntBits(centerY) : 0);
        result = 31 * result + (radiusX != 0.0f ? Float.floatToIntBits(radiusX) : 0);
        result = 31 * result + (radiusY != 0.0f ? Float.floatToIntBits(radiusY) : 0);
        result = 31 * result + Arrays.hashCode(colors);
        result = 31 * result + Arrays.hashCode(stops);
        return result;
    }

    public void initPaint(Paint paint, float opacity, int offsetX, int offsetY, int width, int height)
    {
        // Moves the center into the target. For example, offsetX 10, centerX 0.5 and width 200
        // give cx 110.
        float cx = offsetX + this.centerX * width;
        float cy = offsetY + this.centerY * height;

        float radiusXPx = this.radiusX * width;
        float radiusYPx = this.radiusY * height;

        // Android's RadialGradient rejects a radius of zero or less, so radiusX and width must
        // both be positive.
        final Shader gradient = new RadialGradient(cx, cy, radiusXPx, colors, stops, Shader.TileMode.CLAMP);

        // Squashes the circle into an ellipse by radiusYPx / radiusXPx, pivoting on the gradient
        // centre. For example, radiusX 0.5 and radiusY 0.25 on a 200 by 100 rect give 100 and 25
        // px, so y scales by 0.25. The pivot is the gradient centre, so that centre stays in
        // place.
        transform.setScale(1f, radiusYPx / radiusXPx, cx, cy);
        gradient.setLocalMatrix(transform);

        paint.setShader(gradient);
        // Applies opacity to the whole paint, on top of any alpha in the colors.
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
    }

    @Override
    public boolean isVisible()
    {
        // Always visible, whatever alpha the colors have.
        return true;
    }
}
