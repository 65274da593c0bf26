/*
 * Linear gradient brush whose start and end points are given as fractions of the target rectangle.
 * initPaint scales those points by the target width and height, shifts the shader to the target's
 * offset through a local matrix, and sets the paint alpha from an opacity. equals and hashCode
 * cover the four coordinates and both arrays but not the working matrix.
 */
package com.ixvevio.drawing.common;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ixvevio.drawing.utility.ColorUtil;

import java.util.Arrays;

public class LinearGradientBrushStyle extends BrushStyle
{
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;

    public final float[] stops;
    public final int[] colors;

    /**
     * Reused on every initPaint call instead of being allocated each time.
     */
    private final Matrix transform = new Matrix();

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int[] colors, float[] stops)
    {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.colors = colors;
        this.stops = stops;
    }

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int startColor, int endColor)
    {
        // Two-color shortcut with stops at 0 and 1, so the colors sit at the two endpoints.
        this(x0, y0, x1, y1, new int[]{startColor, endColor}, new float[]{0.0f, 1.0f});
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LinearGradientBrushStyle that = (LinearGradientBrushStyle) o;

        if (Float.compare(that.x0, x0) != 0)
            return false;
        if (Float.compare(that.x1, x1) != 0)
            return false;
        if (Float.compare(that.y0, y0) != 0)
            return false;
        if (Float.compare(that.y1, y1) != 0)
            return false;
        if (!Arrays.equals(colors, that.colors))
            return false;
        return Arrays.equals(stops, that.stops);
    }

    /**
     * The first color stands in for the whole gradient wherever a single color is asked for.
     */
    public int getColor()
    {
        return this.colors[0];
    }

    @Override
    public int hashCode()
    {
        int result = (x0 != 0.0f ? Float.floatToIntBits(x0) : 0);
        result = 31 * result + (x1 != 0.0f ? Float.floatToIntBits(x1) : 0);
        result = 31 * result + (y0 != 0.0f ? Float.floatToIntBits(y0) : 0);
        result = 31 * result + (y1 != 0.0f ? Float.floatToIntBits(y1) : 0);
        result = 31 * result + Arrays.hashCode(colors);
        result = 31 * result + Arrays.hashCode(stops);
        return result;
    }

    public void initPaint(Paint paint, float opacity, int offsetX, int offsetY, int width, int height)
    {
        // Scales the fractional points to pixels. For example, x0 0 and x1 1 with width 200 span 0
        // to 200 px. CLAMP repeats the end colors beyond the endpoints.
        Shader gradient = new LinearGradient(this.x0 * width, this.y0 * height, this.x1 * width, this.y1 * height,
                this.colors, this.stops, Shader.TileMode.CLAMP);

        // setTranslate replaces the whole matrix, so offsets do not pile up across calls.
        transform.setTranslate(offsetX, offsetY);
        gradient.setLocalMatrix(transform);

        paint.setShader(gradient);
        // The opacity sets the alpha of the whole paint, on top of any alpha inside the gradient
        // colors.
        paint.setAlpha(ColorUtil.getAlphaFromOpacity(opacity));
    }

    @Override
    public boolean isVisible()
    {
        // Always visible, whatever alpha the colors have.
        return true;
    }
}
