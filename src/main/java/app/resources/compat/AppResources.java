/*
 * Static helpers that load drawables and color state lists from resource ids through the AndroidX
 * compat loaders rather than the platform Resources methods.
 */
package app.resources.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class AppResources {
    public static Drawable getCachedDrawable(@NonNull Context context, int resId) {
        // Goes through AppCompat's resource manager rather than ContextCompat, unlike
        // getColorStateList below.
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Plain alias for getCachedDrawable, so both entry points take the same AppCompat path.
     */
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return getCachedDrawable(context, resId);
    }

    /**
     * Loads through ContextCompat, not AppCompatResources, so it does not share the drawable path
     * above.
     */
    public static ColorStateList getColorStateList(@NonNull Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
