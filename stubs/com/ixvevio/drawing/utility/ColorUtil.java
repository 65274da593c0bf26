// Stand-in for the ixvevio charting SDK (not served): colour arithmetic on ARGB ints.
package com.ixvevio.drawing.utility;

public final class ColorUtil {
    private ColorUtil() {
    }

    public static int alpha(int color) {
        return color >>> 24;
    }

    public static int red(int color) {
        return (color >> 16) & 0xFF;
    }

    public static int green(int color) {
        return (color >> 8) & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }

    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /** The colour with its alpha scaled by the opacity (0..1). */
    public static int argb(int color, float opacity) {
        int alpha = Math.round(alpha(color) * Math.max(0f, Math.min(1f, opacity)));
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    public static int getAlphaFromOpacity(float opacity) {
        return Math.round(255 * Math.max(0f, Math.min(1f, opacity)));
    }
}
