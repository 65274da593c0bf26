/*
 * Reads the chart's colors and sizes from Android resources once, when it is constructed, and
 * keeps them in fields. The two create methods then build a tick-label font style and a dashed
 * grid-line pen style from those cached values, so one instance can style several axes.
 */
package app.chart

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColor
import app.contextutil.getDimensionPixelSize2
import app.core2.TypefaceHolder
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.common.SolidPenStyle
import com.mimenex.trading.R

class ChartStyles(context: Context) {
    private val backgroundColor = getColor(context, R.color.backgroundSurface)
    private val gridLineWidth = context.getDimensionPixelSize2(R.dimen.chart_grid_line_width)
    /**
     * The dash length is used for both entries of the pattern below, so dashes and gaps are the
     * same length.
     */
    private val dashLength = context.getDimensionPixelSize2(R.dimen.chart_grid_line_dash_length)
    private val textSize = context.resources.getDimension(R.dimen.text_size_axis)
    private val textColor = getColor(context, R.color.textInactive)

    fun createTickLabelStyle(): FontStyle {
        return FontStyle(TypefaceHolder.sansSerifMedium, textSize, textColor, true)
    }

    fun createGridLineStyle(): SolidPenStyle {
        // Grid lines are drawn in the surface background color, not the text color.
        return createSolidPenStyle(
            backgroundColor,
            gridLineWidth.toFloat(),
            false,
            floatArrayOf(dashLength.toFloat(), dashLength.toFloat())
        )
    }
}
