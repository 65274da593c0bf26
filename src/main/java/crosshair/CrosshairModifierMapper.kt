/*
 * Builds the crosshair modifier values used by the presenter. An active modifier takes its color
 * and line visibility from the drawing tool's style and type, and its text color from the
 * brightness of that style color. The empty modifier disables everything and uses black for each
 * color. The text colors are resolved from resources lazily, on first use, while the outline width
 * is read once when the mapper is constructed.
 */
package crosshair

import android.content.Context
import android.graphics.Color
import app.chart.annotation2.Annotation2
import app.chart.annotation2.styleOf
import app.contextutil.getDimensionPixelSize2
import app.contextutil.lazyColor
import app.core2.isLightColor
import app.drawing.tools2.DrawingToolEditorData
import app.drawing.tools2.DrawingToolEditorData.EditorStage
import app.drawing.tools2.DrawingToolEditorData.EditMode
import com.mimenex.trading.R

class CrosshairModifierMapper(context: Context) {

    private val primaryTextColor: Lazy<Int> = context.lazyColor(R.color.textPrimary)

    private val invertedTextColor: Lazy<Int> = context.lazyColor(R.color.textInverted)

    /**
     * Read once here and used as the point's padding at every stage except AddPoint1.
     */
    private val outlineWidth = context.getDimensionPixelSize2(R.dimen.outline_width)

    private fun resolvePrimaryTextColor(): Int {
        return primaryTextColor.value
    }

    private fun resolveInvertedTextColor(): Int {
        return invertedTextColor.value
    }

    /**
     * A light style color gets the primary text color, and any other gets the inverted one, so the
     * label text contrasts with the crosshair color.
     */
    private fun resolveStrokeColor(surfaceColor: Int): Int {
        return when {
            isLightColor(surfaceColor) -> resolvePrimaryTextColor()
            else -> resolveInvertedTextColor()
        }
    }

    private fun DrawingToolEditorData.styleColorOf(): Int {
        return drawingTool.styleOf().color
    }

    private fun DrawingToolEditorData.toCrosshairPointVO(): CrosshairPointVO {
        // At AddPoint1 the point uses padding 0, no background, and the crosshair icon tinted with
        // the primary text color. At other stages it uses the outline-width padding, the oval
        // background, and an oval image tinted with the tool's style color.
        val isAddPoint1 = stage == EditorStage.AddPoint1
        return CrosshairPointVO(
            isVisible = mode == EditMode.CREATION,
            padding = outlineWidth.takeUnless { isAddPoint1 } ?: 0,
            backgroundRes = R.drawable.background_oval.takeUnless { isAddPoint1 },
            imageRes = R.drawable.ic_crosshair.takeIf { isAddPoint1 } ?: R.drawable.background_oval,
            imageColor = resolvePrimaryTextColor().takeIf { isAddPoint1 } ?: styleColorOf(),
        )
    }

    fun toModifierVO(
        drawingToolEditorData: DrawingToolEditorData,
        isAnnotationTouchesAllowed: Boolean,
    ): CrosshairModifierVO {
        val drawingTool = drawingToolEditorData.drawingTool
        val styleColor = drawingTool.styleOf().color
        return CrosshairModifierVO(
            isEnabled = true,
            isAnnotationTouchesAllowed = isAnnotationTouchesAllowed,
            isHorizontalLineVisible = drawingTool.type != Annotation2.LineKind.HorizontalLine,
            isVerticalLineVisible = drawingTool.type != Annotation2.LineKind.VerticalLine,
            crosshairPointVO = drawingToolEditorData.toCrosshairPointVO(),
            color = styleColor,
            textColor = resolveStrokeColor(styleColor)
        )
    }

    /**
     * Only isAnnotationTouchesAllowed varies. The lines and the point are hidden, and the colors
     * are placeholder black.
     */
    fun emptyModifier(isAnnotationTouchesAllowed: Boolean): CrosshairModifierVO {
        return CrosshairModifierVO(
            isEnabled = false,
            isAnnotationTouchesAllowed = isAnnotationTouchesAllowed,
            isHorizontalLineVisible = false,
            isVerticalLineVisible = false,
            crosshairPointVO = CrosshairPointVO(
                isVisible = false,
                backgroundRes = null,
                imageColor = Color.BLACK,
                imageRes = R.drawable.background_oval,
                padding = 0,
            ),
            color = Color.BLACK,
            textColor = Color.BLACK
        )
    }
}
