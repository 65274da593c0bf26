/*
 * Holds one snapshot of the settings panel state, which the view applies in a single bindVo call.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class DrawingToolsSettingsVO(
    val isVisible: Boolean,
    @ColorInt val color: Int,
    val lineThicknessIcon: Drawable?,
    val lineTypeIcon: Drawable?
)
