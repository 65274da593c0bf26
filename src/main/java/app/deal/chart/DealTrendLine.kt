/*
 * Draws the deal rate as a horizontal line between the opening and finish times, with a direction
 * arrow bitmap at its end. setForecastSuccess switches the line stroke and the arrow tint between
 * the win and lose colors. It then renders the tinted drawable into the cached bitmap and
 * schedules a redraw. internalDraw paints that bitmap after the line.
 */
package app.deal.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.Gravity
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Trend
import java.util.Date
import app.ui.DimensionUtils
import app.chart.helpers.createSolidPenStyle
import contextutil.getColorCompat
import contextutil.getDrawableCompat
import drawables.toBitmap

@SuppressLint("ViewConstructor")
internal class DealTrendLine(
    context: Context,
    createdPoint: Date,
    finishedPoint: Date,
    rate: Double,
    private val trend: Trend
) : HorizontalLineAnnotation(context) {

    companion object {
        private val arrowOffset = DimensionUtils.dpToPx(0.5f)
    }

    private val winColor = context.getColorCompat(R.color.chartDealWinTrendColor)
    private val loseColor = context.getColorCompat(R.color.chartDealFailTrendColor)

    private val winStroke = createSolidPenStyle(winColor)
    private val loseStroke = createSolidPenStyle(loseColor)

    /**
     * Assigned by the setForecastSuccess call in init, before any drawing, so internalDraw reads
     * it without a check.
     */
    private lateinit var icon: Bitmap

    private val arrowDrawable: Drawable = getArrowDrawable()

    private val paint = Paint()

    fun setForecastSuccess(value: Boolean) {
        if (value) {
            stroke = winStroke
            arrowDrawable.setTint(winColor)
        } else {
            stroke = loseStroke
            arrowDrawable.setTint(loseColor)
        }
        arrowDrawable.invalidateSelf()
        icon = arrowDrawable.toBitmap()
        post(::invalidate)
    }

    init {
        horizontalGravity = Gravity.CENTER_HORIZONTAL
        x1 = createdPoint
        x2 = finishedPoint
        y1 = rate
        y2 = rate
        z = 2f
        setForecastSuccess(false)
    }

    private fun getArrowDrawable(): Drawable {
        val iconDrawable = when (trend) {
            Trend.CALL -> R.drawable.ic_trend_direction_up
            Trend.PUT -> R.drawable.ic_trend_direction_down
        }
        // mutate gives this line its own drawable state, so its tint does not reach other uses of
        // the same icon resource.
        return context.getDrawableCompat(iconDrawable).mutate()
    }

    override fun internalDraw(canvas: Canvas, lineStart: PointF, lineEnd: PointF) {
        super.internalDraw(canvas, lineStart, lineEnd)
        // Centers the arrow on the line end: a 24 px wide icon at end x 300 is drawn from x 288.
        val x = lineEnd.x - icon.width / 2F
        // The arrow sits above the line end for CALL and below it for PUT.
        val y = when (trend) {
            // With icon height 24, line end y 100 and an offset of 1, CALL spans y 77 to 101 and
            // PUT spans 99 to 123, so each overlaps the line by the offset.
            Trend.CALL -> lineEnd.y - icon.height + arrowOffset
            Trend.PUT -> lineEnd.y - arrowOffset
        }
        canvas.drawBitmap(icon, x, y, paint)
    }
}
