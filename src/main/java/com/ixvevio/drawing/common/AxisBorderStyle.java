/*
 * Immutable border style for an axis: one ARGB color, an anti-aliasing flag and a separate
 * thickness for each of the four sides. Value-based equals and hashCode compare every field. The
 * visibility checks require a non-zero color alpha together with a positive thickness.
 */
package com.ixvevio.drawing.common;

import android.graphics.Color;

import com.ixvevio.drawing.utility.ColorUtil;

public class AxisBorderStyle extends Style
{
    /**
     * Black with every thickness 0, so isVisible and each per-side check return false.
     */
    public static final AxisBorderStyle DEFAULT = new AxisBorderStyle(Color.BLACK, false, 0F, 0F, 0F, 0F);

    public final int color;
    public final boolean antiAliasing;
    public final float leftThickness;
    public final float rightThickness;
    public final float topThickness;
    public final float bottomThickness;

    /**
     * Gives all four sides the same thickness.
     */
    public AxisBorderStyle(int color, boolean antiAliasing, float thickness)
    {
        this(color, antiAliasing, thickness, thickness, thickness, thickness);
    }

    /**
     * The parameters run top, left, bottom, right, which is not the order the fields are declared
     * in, so callers must pass them in this order.
     */
    public AxisBorderStyle(int color, boolean antiAliasing, float topThickness, float leftThickness, float bottomThickness, float rightThickness)
    {

        this.color = color;
        this.antiAliasing = antiAliasing;
        this.topThickness = topThickness;
        this.leftThickness = leftThickness;
        this.bottomThickness = bottomThickness;
        this.rightThickness = rightThickness;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AxisBorderStyle style = (AxisBorderStyle) o;

        if (color != style.color)
            return false;
        if (antiAliasing != style.antiAliasing)
            return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(style.topThickness, topThickness) != 0)
            return false;
        if (Float.compare(style.leftThickness, leftThickness) != 0)
            return false;
        if (Float.compare(style.bottomThickness, bottomThickness) != 0)
            return false;
        return Float.compare(style.rightThickness, rightThickness) == 0;
    }

    public int getColor()
    {
        return color;
    }

    @Override
    public int hashCode()
    {
        // Starts from the color and the anti-aliasing flag, then folds in each thickness in the
        // same order that equals checks them. A zero thickness (+0 or -0) contributes 0, which
        // keeps equal styles hashing the same.
        int result = 31 * color + (antiAliasing ? 1 : 0);
        result = 31 * result + (topThickness != 0.0f ? Float.floatToIntBits(topThickness) : 0);
        result = 31 * result + (leftThickness != 0.0f ? Float.floatToIntBits(leftThickness) : 0);
        result = 31 * result + (bottomThickness != 0.0f ? Float.floatToIntBits(bottomThickness) : 0);
        result = 31 * result + (rightThickness != 0.0f ? Float.floatToIntBits(rightThickness) : 0);

        return result;
    }

    public boolean isBottomVisible()
    {
        return this.bottomThickness > 0F && ColorUtil.alpha(this.color) > 0;
    }

    public boolean isLeftVisible()
    {
        return this.leftThickness > 0F && ColorUtil.alpha(this.color) > 0;
    }

    public boolean isRightVisible()
    {
        return this.rightThickness > 0F && ColorUtil.alpha(this.color) > 0;
    }

    public boolean isTopVisible()
    {
        return this.topThickness > 0F && ColorUtil.alpha(this.color) > 0;
    }

    @Override
    public boolean isVisible()
    {
        // Returns true if at least one side is positive and alpha is non-zero. For example,
        // thicknesses 0, 2, 0, 0 with an opaque color give true, but any color with alpha 0 gives
        // false.
        return ColorUtil.alpha(this.color) > 0 && (this.topThickness > 0F || this.leftThickness > 0F || this.bottomThickness > 0F || this.rightThickness > 0F);
    }
}
