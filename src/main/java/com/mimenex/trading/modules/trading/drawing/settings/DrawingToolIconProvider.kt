/*
 * Turns the selected chart annotation into the view state for the drawing-tool settings panel.
 * With no selection it returns a shared hidden, transparent state with no icons. Otherwise it
 * reads the annotation's style and maps its color, thickness and stroke type onto that state.
 * Icons are loaded from the context on first use and then reused.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.chart.annotation2.Annotation2
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.styleOf
import app.contextutil.loadDrawable
import com.mimenex.trading.R

class DrawingToolIconProvider(context: Context) {

    /**
     * Each icon loads only when its property is first read, so sizes and types that never occur
     * are never loaded.
     */
    private val smallThicknessIcon by lazy { context.loadDrawable(R.drawable.ic_line_thickness_s_16) }
    private val mediumThicknessIcon by lazy { context.loadDrawable(R.drawable.ic_line_thickness_m_16) }
    private val largeThicknessIcon by lazy { context.loadDrawable(R.drawable.ic_line_thickness_l_16) }
    private val solidLineIcon by lazy { context.loadDrawable(R.drawable.ic_line_type_solid_16) }
    private val dashedLineIcon by lazy { context.loadDrawable(R.drawable.ic_line_type_dash_16) }

    companion object {
        /**
         * This one instance is returned for every null selection, and it stays hidden whatever
         * isEditingEnabled is.
         */
        private val emptyState = DrawingToolsSettingsVO(
            isVisible = false,
            color = Color.TRANSPARENT,
            lineThicknessIcon = null,
            lineTypeIcon = null,
        )
    }

    fun buildState(selectedDrawingTool: Annotation2?, isEditingEnabled: Boolean): DrawingToolsSettingsVO {
        if (selectedDrawingTool == null) {
            return emptyState
        } else {

            val style = selectedDrawingTool.styleOf()
            // Visibility follows isEditingEnabled alone, but the color and icons are filled in
            // even when the panel is hidden.
            return DrawingToolsSettingsVO(
                isVisible = isEditingEnabled,
                color = style.color,
                lineThicknessIcon = getIconForThickness(style.thicknessDp),
                lineTypeIcon = getIconForLineStyle(style.lineStyle),
            )
        }
    }

    /**
     * The when has no else branch, so Solid and Dashed are the only StrokeStyle subtypes the
     * compiler accepts here.
     */
    private fun getIconForLineStyle(lineStyle: StrokeStyle): Drawable {
        return when (lineStyle) {
            is StrokeStyle.Solid -> {
                solidLineIcon
            }
            is StrokeStyle.Dashed -> {
                dashedLineIcon
            }
        }
    }

    private fun getIconForThickness(lineThicknessDp: Float): Drawable {
        // Matches exact float values only: 1F, 2F and 3F give the S, M and L icons, while any
        // other value, such as 1.5F, throws IllegalStateException out of buildState.
        return when (lineThicknessDp) {
            1F -> smallThicknessIcon
            2F -> mediumThicknessIcon
            3F -> largeThicknessIcon
            else -> error("Unsupported DrawingTool lineThicknessDp = $lineThicknessDp")
        }
    }
}
