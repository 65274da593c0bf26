package app.resources.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.uPkJ4OWIW9IUmqLSEfjiMV3C;
import androidx.core.content.ContextCompat;

public final class AppResources {
    public static Drawable getCachedDrawable(@NonNull Context context, int resId) {
        // Goes through uPkJ4OWIW9IUmqLSEfjiMV3C rather than ContextCompat, unlike
        // getColorStateList below.
        return uPkJ4OWIW9IUmqLSEfjiMV3C.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V().xI4XZkYmTFIS(context, resId);
    }

    public static ColorStateList getColorStateList(@NonNull Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
