/*
 * Draws one trade on a chart surface as a trade annotation, two price labels and two arrow
 * markers, and animates their edges with four animated values. update sets the label number format
 * and feeds vo.highRate and vo.lowRate to the two y animators. It then switches between a
 * relative-x layout (labels anchored right, arrows hidden, x running from 0 to 1) and an absolute
 * one (labels anchored left, arrows shown, x at the deal's start and finish). Each animator's
 * callback writes its value to every annotation that shares that edge, so all five stay aligned.
 */
package app.chart.annotations

import android.content.Context
import android.view.animation.LinearInterpolator
import app.animation.DoubleAnimatedValue
import app.chart.helpers.addAnnotationIfAbsent
import app.chart.helpers.setAnnotationVisible
import app.contextutil.getColor
import app.contextutil.getDimensionSize
import app.core2.TypefaceHolder
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import java.text.DecimalFormat
import ElriDex.AppTheme

class AnnotationsController(context: Context, private val surface: IxveVioSurface) {

    companion object {
        private val yAnimationDuration = AppTheme.defaultAnim.priceDuration()
        private val xAnimationDuration = AppTheme.defaultAnim.timeDuration()
    }

    private val tradeAnnotation = DrtAnnotation(context)
    private val bottomLabel = TextAnnotation(context)
    private val topLabel = TextAnnotation(context)
    private val downArrow = DrtTriangleAnnotation(context, R.drawable.ic_triangle_down)
    private val upArrow = DrtTriangleAnnotation(context, R.drawable.ic_triangle_up)
    /**
     * Used only in init, to add each annotation to the surface once.
     */
    private val annotations = setOf(tradeAnnotation, bottomLabel, topLabel, downArrow, upArrow)

    private val priceFormat = DecimalFormat()

    /**
     * Passes each value it produces to setBottomY. The top animator does the same with moveTopY,
     * so each y edge has its own linear animation.
     */
    private val yAnimatorBottom =
        DoubleAnimatedValue(0.0, yAnimationDuration, LinearInterpolator(), ::setBottomY)

    private val yAnimatorTop =
        DoubleAnimatedValue(0.0, yAnimationDuration, LinearInterpolator(), ::moveTopY)

    /**
     * No interpolator is passed to the x animators, unlike the y ones, so they use
     * DoubleAnimatedValue's default.
     */
    private val xAnimatorStart =
        DoubleAnimatedValue(0.0, xAnimationDuration) { moveXStart(it) }

    private val xAnimatorEnd =
        DoubleAnimatedValue(0.0, xAnimationDuration) { moveXEnd(it) }

    private val labelFontStyle = FontStyle(
        TypefaceHolder.sansSerifMedium,
        getDimensionSize(context, R.dimen.text_size_axis),
        getColor(context, R.color.textPrimary), true
    )

    /**
     * Sets the starting layout. The trade annotation begins in Relative mode, which matches
     * neither branch of update, so the first update of either kind runs its full layout switch.
     */
    init {
        tradeAnnotation.coordinateMode = AnnotationCoordinateMode.Relative
        tradeAnnotation.annotationSurface = AnnotationSurfaceEnum.BelowChart

        bottomLabel.fontStyle = labelFontStyle
        bottomLabel.verticalAnchorPoint = VerticalAnchorPoint.Bottom

        topLabel.fontStyle = labelFontStyle
        topLabel.verticalAnchorPoint = VerticalAnchorPoint.Top

        downArrow.verticalAnchorPoint = VerticalAnchorPoint.Center
        downArrow.horizontalAnchorPoint = HorizontalAnchorPoint.Center

        upArrow.verticalAnchorPoint = VerticalAnchorPoint.Center
        upArrow.horizontalAnchorPoint = HorizontalAnchorPoint.Center

        annotations.forEach { surface.addAnnotationIfAbsent(it) }
    }

    fun update(vo: TradeResult) {
        setPrecision(vo.precision)

        // The first update places the rates directly; later ones are animated
        if (yAnimatorBottom.value == 0.0) {
            // A stored 0.0 is taken to mean nothing was shown yet, so an update after a highRate
            // of exactly 0.0 also jumps instead of animating.
            yAnimatorBottom.setValue(vo.highRate, animate = false)
            yAnimatorTop.setValue(vo.lowRate, animate = false)

        } else {
            yAnimatorBottom.setValueAndAnimate(vo.highRate)
            yAnimatorTop.setValueAndAnimate(vo.lowRate)
        }

        // Layout runs after the y targets are set and before the annotation receives vo.
        when (vo) {
            is TradeResult.Range -> showRelativeRange()
            is TradeResult.Deal -> showAbsoluteRange(vo)
        }

        tradeAnnotation.setDrtAnnotationsVO(vo)
    }

    private fun showAbsoluteRange(vo: TradeResult.Deal) {
        // The mode check limits anchor, visibility and x seeding to the first Deal after a Range,
        // or the first update of all.
        if (tradeAnnotation.coordinateMode != AnnotationCoordinateMode.Absolute) {
            tradeAnnotation.coordinateMode = AnnotationCoordinateMode.Absolute
            bottomLabel.coordinateMode = AnnotationCoordinateMode.Absolute
            topLabel.coordinateMode = AnnotationCoordinateMode.Absolute

            bottomLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Left
            topLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Left

            downArrow.setAnnotationVisible(true, surface)
            upArrow.setAnnotationVisible(true, surface)

            // Seeds both x animators with the visible range's edges, so the move to the deal times
            // starts from the chart's visible x range and not from leftover relative values.
            val visibleRange = surface.xAxes.first().visibleRange
            xAnimatorStart.setValue(visibleRange.minAsDouble, animate = true)
            xAnimatorEnd.setValue(visibleRange.maxAsDouble, animate = true)
        }

        // Runs on every Deal update, so a later Deal animates straight from the previous deal's
        // times.
        xAnimatorStart.setValueAndAnimate(vo.startedAt.time.toDouble())
        xAnimatorEnd.setValueAndAnimate(vo.finishedAt.time.toDouble())

        downArrow.setWin(vo.isWin)
        upArrow.setWin(vo.isWin)
    }

    private fun showRelativeRange() {
        if (tradeAnnotation.coordinateMode != AnnotationCoordinateMode.RelativeX) {
            tradeAnnotation.coordinateMode = AnnotationCoordinateMode.RelativeX
            bottomLabel.coordinateMode = AnnotationCoordinateMode.RelativeX
            topLabel.coordinateMode = AnnotationCoordinateMode.RelativeX

            bottomLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Right
            topLabel.horizontalAnchorPoint = HorizontalAnchorPoint.Right

            downArrow.setAnnotationVisible(false, surface)
            upArrow.setAnnotationVisible(false, surface)

            // Resets both x edges to 0, then animates the end to 1, so in RelativeX mode the
            // annotation widens from 0 to 1.
            xAnimatorStart.setValue(0.0, animate = true)
            xAnimatorEnd.setValue(0.0, animate = true)
            xAnimatorEnd.setValueAndAnimate(1.0)
        }
    }

    /**
     * Minimum and maximum are always set together, so checking one is enough; precision 2 formats
     * 1.5 with two decimals, as 1.50.
     */
    private fun setPrecision(precision: Int) {
        if (priceFormat.minimumFractionDigits != precision) {
            priceFormat.minimumFractionDigits = precision
            priceFormat.maximumFractionDigits = precision
        }
    }

    /**
     * Runs for each animated value, so the label text is formatted again each time and tracks the
     * moving edge.
     */
    private fun setBottomY(value: Double) {
        tradeAnnotation.setY1(value)
        bottomLabel.y1 = value
        bottomLabel.text = priceFormat.format(value)
        downArrow.setY1(value)
    }

    private fun moveTopY(value: Double) {
        tradeAnnotation.setY2(value)
        topLabel.y1 = value
        topLabel.text = priceFormat.format(value)
        upArrow.setY1(value)
    }

    /**
     * The start x positions both arrows; the end x in moveXEnd positions both labels.
     */
    private fun moveXStart(value: Double) {
        tradeAnnotation.setX1(value)
        downArrow.setX1(value)
        upArrow.setX1(value)
    }

    private fun moveXEnd(value: Double) {
        tradeAnnotation.setX2(value)
        bottomLabel.x1 = value
        topLabel.x1 = value
    }

}
