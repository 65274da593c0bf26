package app.ui.util;

/**
 * Utility class to modify the alpha channel of an RGB Colour.
 */
public abstract class ColorAlphaUtils {

    /**
     * Takes {@code alpha} and overrides the alpha channel on {@code rgb},
     * returning a new int-packed representation
     *
     * @param rgb an RGB colour represented as an int-packed byte value
     * @param alpha an 8-bit alpha value
     * @return rgb with the alpha channel set to {@code alpha}
     */
    public static int withAlpha(int rgb, int alpha) {
        // Only the low 8 bits of alpha survive the shift, e.g. withAlpha(0x80123456, 0x40) gives
        // 0x40123456.
        return (rgb & 0xffffff) | (alpha << 24);
    }

}
