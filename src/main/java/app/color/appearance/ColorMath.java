package app.color.appearance;

/**
 * The color-science constants and helpers ViewingEnvironment uses: the CAT16 adaptation matrix,
 * the D65 white point (Y = 100), linear interpolation and the CIE L* to relative luminance Y curve.
 */
final class ColorMath {
    /** XYZ to CAT16 cone space, one row per channel. */
    static final float[][] CAT16 = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** CIE D65 white in XYZ, scaled so that Y is 100. */
    static final float[] D65 = {95.047f, 100.0f, 108.883f};

    private ColorMath() {
    }

    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** Relative luminance Y (0 to 100) of a CIE lightness L* (0 to 100). */
    static float lstarToY(float lstar) {
        return lstar > 8.0f
                ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f
                : lstar / (24389.0f / 27.0f) * 100.0f;
    }
}
