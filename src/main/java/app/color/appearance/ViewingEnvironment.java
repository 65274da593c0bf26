/*
 * Precomputes CAM16-style viewing-condition parameters from a white point, an adapting luminance,
 * a background L*, a surround level and a discounting flag. create runs the whole derivation once.
 * It converts the white point to cone-like responses with the CAT16 matrix, then works out the
 * surround, adaptation and induction factors. Finally it compresses the adapted white to get its
 * achromatic response. Results sit in final fields read through package-private getters, and
 * DEFAULT holds the result for D65 with a background L* of 50.
 */
package app.color.appearance;

final class ViewingEnvironment {
    final static ViewingEnvironment DEFAULT;
     private final float backgroundRatio;
     private final float achromaticResponse;
     private final float brightnessInduction;
     private final float chromaticInduction;
     private final float colorfulnessInduction;
     private final float surroundImpact;
     private final float[] adaptedWhiteFactors;
     private final float luminanceFactor;
     private final float fourthRootLuminance;
     private final float zFactor;

    private ViewingEnvironment(
            final float backgroundRatio,
            final float achromaticResponse,
            final float brightnessInduction,
            final float chromaticInduction,
            final float colorfulnessInduction,
            final float surroundImpact,
            final float[] adaptedWhiteFactors,
            final float luminanceFactor,
            final float fourthRootLuminance,
            final float zFactor) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.colorfulnessInduction = colorfulnessInduction;
        this.surroundImpact = surroundImpact;
        this.adaptedWhiteFactors = adaptedWhiteFactors;
        this.luminanceFactor = luminanceFactor;
        this.fourthRootLuminance = fourthRootLuminance;
        this.zFactor = zFactor;
    }

    // Derives the color appearance parameters for a white point, adapting luminance,
    // background lightness and surround level.
    static ViewingEnvironment create(
            final float[] whitePoint, final float adaptingLuminance,
            final float backgroundLuminance, final float surround, final boolean discounting) {
        final float[][] cat16 = ColorMath.CAT16;

        // White point times each CAT16 row; whitePoint needs at least three entries.
        final float rW =
                whitePoint[0] * cat16[0][0]
                        + whitePoint[1] * cat16[0][1]
                        + whitePoint[2] * cat16[0][2];
        final float gW =
                whitePoint[0] * cat16[1][0]
                        + whitePoint[1] * cat16[1][1]
                        + whitePoint[2] * cat16[1][2];
        final float bW =
                whitePoint[0] * cat16[2][0]
                        + whitePoint[1] * cat16[2][1]
                        + whitePoint[2] * cat16[2][2];

        // Surround 0, 1 and 2 give f of 0.8, 0.9 and 1.0. c runs from 0.525 to 0.59 below f 0.9
        // and from 0.59 to 0.69 above it, so f 1.0 yields 0.69 and both branches meet at 0.59.
        final float f = 0.8f + (surround / 10.0f);
        final float c =
                f >= 0.9 ? ColorMath.lerp(0.59f, 0.69f, ((f - 0.9f) * 10.0f))
                        : ColorMath.lerp(0.525f, 0.59f, ((f - 0.8f) * 10.0f));
        // Degree of adaptation, clamped to [0, 1]
        float d = discounting ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        d = (d > 1.0) ? 1.0f : (d < 0.0) ? 0.0f : d;
        // Induction factor: 0.725 times the background-to-white Y ratio raised to -0.2; the same
        // ratio is stored as n below.
        final float nbb = 0.725f / (float) Math.pow(ColorMath.lstarToY(backgroundLuminance) / whitePoint[1], 0.2);

        // Each channel blends 1 (no adaptation, d = 0) with 100 divided by the white's response
        // for that channel (full adaptation, d = 1).
        final float rgbdFactor[] =
                {
                        d * (100.0f / rW) + 1.0f - d,
                        d * (100.0f / gW) + 1.0f - d,
                        d * (100.0f / bW) + 1.0f - d
                };
        // Luminance-level factor. At adapting luminance 0, k is 1, k4F is 0 and fl is 0, which
        // makes every adapted white response and aw 0. For large luminance, k tends to 0 and fl to
        // 0.1 times the cube root of 5 times the luminance.
        final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final float k4 = k * k * k * k;
        final float k4F = 1.0f - k4;
        final float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        final float n = ColorMath.lstarToY(backgroundLuminance) / whitePoint[1];
        final float z = 1.48f + (float) Math.sqrt(n);

        // Nonlinear compression: the 0.42 power, then 400x/(x+27.13), which stays below 400 for
        // any non-negative input.
        final float[] rgbAFactors =
                {
                        (float) Math.pow(rgbdFactor[0] * fl * rW / 100.0, 0.42),
                        (float) Math.pow(rgbdFactor[1] * fl * gW / 100.0, 0.42),
                        (float) Math.pow(rgbdFactor[2] * fl * bW / 100.0, 0.42)
                };
        final float[] rgbA =
                {
                        (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                        (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                        (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
                };

        final float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;

        // The order matters: n, aw, nbb twice (brightness and chromatic induction), c, f, the
        // adaptation factors, fl, its fourth root, then z.
        return new ViewingEnvironment(
                n, aw, nbb, nbb, c, f, rgbdFactor, fl, (float) Math.pow(fl, 0.25), z);
    }

    float getColorfulnessInduction() {
        return colorfulnessInduction;
    }

    float getBrightnessInduction() {
        return brightnessInduction;
    }

    float getChromaticInduction() { return chromaticInduction; }

    float getZFactor() { return zFactor; }

    float getBackgroundRatio() { return backgroundRatio; }

    float getAchromaticResponse() { return achromaticResponse; }

    float getFourthRootLuminance() { return fourthRootLuminance; }

    float getSurroundImpact() { return surroundImpact; }

    float getLuminanceFactor() { return luminanceFactor; }

    /**
     * Returns the stored array itself, so a caller writing into it changes this instance,
     * including DEFAULT.
     */
    float[] getAdaptedWhiteFactors() { return adaptedWhiteFactors; }

    static {
        DEFAULT =
                create(ColorMath.D65,
                        (float) (ColorMath.lstarToY(50.0f) * 63.66197723675813 / 100.0),
                        50.0f, 2.0f, false);
    }

}
