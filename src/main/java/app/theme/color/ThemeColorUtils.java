/*
 * Resolves theme attributes to color ints or ColorStateLists and does simple alpha arithmetic on
 * colors. Attribute lookups go through MaterialAttributes. resolveTypedValueColor then turns a
 * resolved TypedValue into a color, preferring a referenced color resource and otherwise using the
 * inline data. Context-based lookups return null or a caller default when the attribute is
 * missing. The View and named variants use the throwing resolver instead.
 */
package app.theme.color;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColorUtils {
    public static int resolveColorOrDefault(@NonNull Context context, int attrId, int color) {
        Integer resolved = getThemeAttrColor(context, attrId);
        return resolved != null ? resolved : color;
    }

    public static Integer getThemeAttrColor(@NonNull Context context, int attrId) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrId);
        return typedValue != null ? resolveTypedValueColor(context, typedValue) : null;
    }

    public static boolean isLightColor(int color) {
        // Zero (fully transparent black) is never light. Any other color counts as light when its
        // luminance is above 0.5, e.g. white gives 1.0 and true, opaque black gives 0.0 and false.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    private static int resolveTypedValueColor(@NonNull Context context, @NonNull TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId means the attribute points at a color resource, which ContextCompat
        // loads; otherwise data holds the literal color.
        if (resourceId != 0) {
            return ContextCompat.getColor(context, resourceId);
        }
        return typedValue.data;
    }

    public static int blendViewColors(@NonNull View view, int attrIdFrom, int attrIdTo, float ratio) {
        return alphaBlend(resolveViewColor(view, attrIdFrom), resolveViewColor(view, attrIdTo), ratio);
    }

    public static int resolveViewColorOrDefault(@NonNull View view, int attrId, int color) {
        return resolveColorOrDefault(view.getContext(), attrId, color);
    }

    public static int resolveViewColor(@NonNull View view, int attrId) {
        return resolveTypedValueColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrId));
    }

    public static ColorStateList getThemeAttrColorStateList(@NonNull Context context, int attrId) {
        TypedValue resolveAttr = MaterialAttributes.resolve(context, attrId);
        if (resolveAttr == null) {
            return null;
        }
        int resourceId = resolveAttr.resourceId;
        if (resourceId != 0) {
            return ContextCompat.getColorStateList(context, resourceId);
        }
        int data = resolveAttr.data;
        // An inline value of 0 yields null, so a fully transparent color set directly on the
        // attribute looks the same as a missing one.
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    public static int resolveNamedColor(Context context, int attrId, String name) {
        return resolveTypedValueColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, attrId, name));
    }

    public static int compositeColors(int baseColor, int overlayColor) {
        // ColorUtils.compositeColors takes the foreground first, so the arguments are swapped to
        // draw overlayColor over baseColor.
        return ColorUtils.compositeColors(overlayColor, baseColor);
    }

    public static int alphaBlend(int baseColor, int overlayColor, float ratio) {
        // Scales the overlay's own alpha by ratio before compositing: an opaque overlay (255) with
        // ratio 0.4 gets alpha round(102.0)=102, so about 40% of it shows over the base.
        return compositeColors(baseColor, ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * ratio)));
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Integer math keeps alpha in 0..255 when both inputs are in range, e.g. alpha 200 with
        // 128 gives 25600/255 = 100 after truncation.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }
}
