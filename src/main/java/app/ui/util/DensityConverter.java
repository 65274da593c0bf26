package app.ui.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Utility class for converting between dp and pixel.
 */
public class DensityConverter {

    private final float density;

    /** @param density The screen's density */
    public DensityConverter(float density) {
        this.density = density;
    }

    /**
     * @param context Used to get screen's density
     * @return An entity that will perform conversion
     */
    @NonNull
    public static DensityConverter fromContext(@NonNull Context context) {
        // Density is read once here, so later density changes are not seen by this converter.
        return new DensityConverter(context.getResources().getDisplayMetrics().density);
    }

    public int dpToPx(int dp) {
        // Adding 0.5 rounds to nearest for non-negative dp, e.g. 3dp at density 1.5 gives 5px.
        return (int)((dp * density) + 0.5f);
    }
}
