/*
 * Builds ColorStateList tints from an existing tint list and checks default colors, all through
 * static methods on a class that cannot be instantiated. createStateList reads a colour for each
 * of three state sets through getColorForStates, doubles each colour's alpha, and orders the
 * entries so that the more specific states win. validateDefaultColor replaces a null list with
 * transparent and only logs a warning otherwise. The state arrays are shared constants built once
 * in the static block.
 */
package app.messaging.colors;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.annotation.NonNull;

import android.util.Log;

public class ColorStateHelper {
    static final String TAG;
    private static final int[] STATE_PRESSED_SET;
    private static final int[] STATE_FOCUSED_SET;
    private static final int[] STATE_SELECTED_PRESSED_SET;
    private static final int[] STATE_SELECTED_SET;
    private static final int[] STATE_ENABLED_PRESSED_SET;

    private ColorStateHelper() {
    }

    /**
     * Doubles the alpha and caps it at 255 while keeping the RGB channels. For example, alpha 64
     * becomes 128 and alpha 200 becomes 255, but a fully transparent colour stays at 0.
     */
    private static int boostAlpha(int color) {
        int alpha = Color.alpha(color);
        alpha = alpha * 2;
        alpha = Math.min(alpha, 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Returns true only when the array holds state_enabled together with at least one of focused,
     * pressed or hovered; the order of entries does not matter, and an empty array returns false.
     */
    public static boolean isEnabledAndFocused(@NonNull int[] states) {
        boolean isEnabled = false;
        boolean isFocused = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                isFocused = true;
            }
        }
        return isEnabled && isFocused;
    }

    @NonNull
    public static ColorStateList createStateList(ColorStateList tintColors) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        int index = 0;
        states[index] = STATE_SELECTED_SET;
        colors[index] = getColorForStates(tintColors, STATE_SELECTED_PRESSED_SET);
        index++;
        states[index] = STATE_FOCUSED_SET;
        colors[index] = getColorForStates(tintColors, STATE_FOCUSED_SET);
        index++;
        states[index] = StateSet.NOTHING;
        colors[index] = getColorForStates(tintColors, STATE_PRESSED_SET);
        return new ColorStateList(states, colors);
    }

    @NonNull
    public static ColorStateList validateDefaultColor(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // The warning fires only when the default colour is fully transparent but the
        // enabled+pressed colour is not.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED_SET, Color.TRANSPARENT)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return color;
    }

    private static int getColorForStates(ColorStateList color, int[] states) {
        // A null list gives transparent, which boostAlpha leaves unchanged.
        int colorForState = color != null ? color.getColorForState(states, color.getDefaultColor()) : Color.TRANSPARENT;
        return boostAlpha(colorForState);
    }

    static {
        TAG = ColorStateHelper.class.getSimpleName();
        STATE_PRESSED_SET = new int[]{android.R.attr.state_pressed};
        STATE_FOCUSED_SET = new int[]{android.R.attr.state_focused};
        STATE_SELECTED_PRESSED_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        STATE_SELECTED_SET = new int[]{android.R.attr.state_selected};
        STATE_ENABLED_PRESSED_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    }
}
