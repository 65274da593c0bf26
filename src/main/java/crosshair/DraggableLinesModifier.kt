/*
 * Shows a draggable crosshair on a chart surface: a horizontal line, a vertical line and a point
 * marker, all placed in relative coordinates from 0 to 1. The modifier starts disabled. Enabling
 * it adds the three annotations to the surface and refreshes their labels once the axes have a
 * size, and disabling it removes them. A touch press records the pixel position, and each move
 * turns the pixel change into a relative shift of both lines, clamped to the chart, then reformats
 * the axis labels and reports the new chart point to the listener. setState applies the enabled
 * flag, the marker data and the line styling inside runSuspended.
 */
package crosshair

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.chart.annotation2.ChartPoint
import app.chart.helpers.createSolidPenStyle
import app.chart.helpers.runSuspended
import app.chart.helpers.toChartPointRelative
import app.chart.helpers.toRelativePoint
import contextutil.getDimension
import ui.dpToPx
import com.ixvevio.charting.modifiers.GestureModifierBase
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.annotations.LineAnnotationWithLabelsBase
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R

class DraggableLinesModifier(surface: IxveVioSurface) : GestureModifierBase() {
    private val chartSurface = surface
    private val context = surface.context
    private val axisTextSize = getDimension(context, R.dimen.text_size_axis)

    private val horizontalLine = HorizontalLineAnnotation(context).apply {
        coordinateMode = AnnotationCoordinateMode.RelativeY
        y1 = 0.5f
        annotationLabels.add(AnnotationLabel(context))
    }

    private val verticalLine = VerticalLineAnnotation(context).apply {
        coordinateMode = AnnotationCoordinateMode.RelativeX
        x1 = 0.5f
        annotationLabels.add(AnnotationLabel(context))
    }

    private val pointMarker = CrosshairPointAnnotationView(context).apply {
        coordinateMode = AnnotationCoordinateMode.Relative
        x1 = 0.5f
        y1 = 0.5f
    }

    /**
     * Pixel position of the previous touch event; each move is measured against it and then
     * overwrites it.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Only one listener is held: setListener replaces it, and after clearListener drags and taps
     * report nothing.
     */
    private var listener: DragListener? = null

    init {
        isEnabled = false
    }

    /**
     * A hidden line keeps its annotation and only switches to the hidden dash pattern; only the
     * first label is styled, which is the one added at construction.
     */
    private fun styleLine(
        annotation: LineAnnotationWithLabelsBase,
        color: Int,
        textColor: Int,
        isLineVisible: Boolean) {
        annotation.stroke = createSolidPenStyle(
            color,
            strokeDashArray = if (isLineVisible) DASH_PATTERN_VISIBLE else DASH_PATTERN_HIDDEN)

        annotation.annotationLabels.first().apply {
            applyLabelStyle(this, textColor)
        }
    }

    private fun applyLabelStyle(annotationLabel: AnnotationLabel, textColor: Int) {
        annotationLabel.fontStyle = FontStyle(axisTextSize, textColor)
    }

    /**
     * Built fresh on each read; addAll and removeAll get the same three annotations, so adding and
     * removing stay symmetric.
     */
    private val annotationList: List<IAnnotation>
        get() = listOf(horizontalLine, verticalLine, pointMarker)

    /**
     * x1 is read back and cast, and every writer in this class stores a Float there.
     */
    private val verticalX: Float get() = verticalLine.x1 as Float

    private val horizontalY: Float get() = horizontalLine.y1 as Float

    /**
     * Returns relative coordinates, the counterpart of setPosition, not chart values.
     */
    fun getPosition(): PointF {
        return PointF(verticalX, horizontalY)
    }

    fun setState(vo: CrosshairModifierVO) {
        chartSurface.runSuspended {
            applyStateToLines(this, vo)
        }
    }

    /**
     * Both lines and the marker move together; labels and the listener update now, or after layout
     * if the axes have no size yet.
     */
    fun setPosition(point: PointF) {
        setLineX(point.x)
        setLineY(point.y)
        updateWhenLaidOut()
    }

    fun setPositionFromChart(chartPoint: ChartPoint) {
        setPosition(toRelativePoint(chartPoint))
    }

    /**
     * Turns the pixel change into a fraction of the axis width: on a 400 px axis a 40 px move
     * shifts 0.5 to 0.6, while 0.95 plus 0.1 is clamped to 1.
     */
    private fun moveLineX(x: Float) {
        val deltaRel = (x - lastTouchX) / xAxis.layoutWidth
        val newX = (verticalX + deltaRel).coerceIn(0f, 1f)
        setLineX(newX)
        lastTouchX = x
    }

    /**
     * Works like moveLineX for the y axis, dividing by the axis height and adding the pixel delta
     * with the same sign.
     */
    private fun dragHorizontalLine(y: Float) {
        val deltaRel = (y - lastTouchY) / yAxis.layoutHeight
        val newY = (horizontalY + deltaRel).coerceIn(0f, 1f)
        setLineY(newY)
        lastTouchY = y
    }

    /**
     * The marker shares the vertical line's x so the crosshair point sits at the intersection.
     */
    private fun setLineX(value: Float) {
        verticalLine.x1 = value
        pointMarker.x1 = value
    }

    private fun setLineY(value: Float) {
        horizontalLine.y1 = value
        pointMarker.y1 = value
    }

    /**
     * Converts the relative intersection to a chart point, formats each value with its axis
     * formatter for the matching label, and passes the point to the listener, which therefore sees
     * every drag step.
     */
    private fun updateLabels() {
        val point = toChartPointRelative(verticalX, horizontalY)
        verticalLine.setLabelValue(xAxis.formatText(point.xTimeMs))
        horizontalLine.setLabelValue(yAxis.formatText(point.yValue))

        listener?.onChartPointChanged(point)
    }

    /**
     * Label formatting needs both axis sizes to be nonzero; otherwise a one-shot layout listener
     * removes itself and calls back here, so waiting repeats until both sizes are set.
     */
    private fun updateWhenLaidOut() {
        if (xAxis.layoutWidth != 0 && yAxis.layoutHeight != 0) {
            updateLabels()
        } else {
            // Axes have no size yet; retry once the surface has been laid out.
            chartSurface.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    updateWhenLaidOut()
                }
            })
        }
    }

    /**
     * Adds or removes the annotations whenever the enabled flag changes.
     */
    override fun onIsEnabledChanged(isEnabled: Boolean) {
        super.onIsEnabledChanged(isEnabled)



        chartSurface.runSuspended {
            updateAnnotations(isEnabled, this)
        }
    }



    override fun onTouch(args: ModifierTouchEventArgs) {
        super.onTouch(args)

        val event = args.e

        // Storing the press point makes the first move delta start where the finger went down, not
        // at the end of the previous gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.x

            lastTouchY = event.y
        }

        // Both lines move on every move event, then the labels refresh once for the combined
        // change.
        if (event.action == MotionEvent.ACTION_MOVE) {
            moveLineX(event.x)

            dragHorizontalLine(event.y)

            updateLabels()
        }
    }

    /**
     * Returning true marks the tap as handled.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener?.onTap()
        return true
    }

    fun setListener(listener: DragListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    companion object {
        /**
         * Dash lengths are converted from dp to pixels once, when the companion object is
         * initialised.
         */
        private val DASH_ON_LENGTH = dpToPx(5f)
        private val DASH_OFF_LENGTH = dpToPx(7f)
        private val DASH_PATTERN_VISIBLE = floatArrayOf(
            DASH_ON_LENGTH,
            DASH_OFF_LENGTH
        )

        // Zero-length dashes: the line itself is not drawn.
        private val HIDDEN_LINE_SPAN = dpToPx(100f)
        private val DASH_PATTERN_HIDDEN = floatArrayOf(0f, HIDDEN_LINE_SPAN)

        /**
         * Both lines get the same color and text color; only their visibility differs.
         */
        private fun applyStateToLines(self: DraggableLinesModifier, js: CrosshairModifierVO) {
            self.isEnabled = js.isEnabled

            self.pointMarker.bind(
                js.crosshairPointVO
            )

            self.styleLine(
                self.horizontalLine,
                js.color,
                js.textColor,
                js.isHorizontalLineVisible
            )

            self.styleLine(
                self.verticalLine,
                js.color,
                js.textColor,
                js.isVerticalLineVisible
            )
        }

        /**
         * Adding triggers a label refresh, deferred until layout if needed; removing leaves the
         * line positions unchanged, so enabling again restores the last crosshair.
         */
        private fun updateAnnotations(b: Boolean, self: DraggableLinesModifier) {
            if (b) {
                self.chartSurface.annotations.addAll(self.annotationList)
                self.updateWhenLaidOut()
            } else {
                self.chartSurface.annotations.removeAll(self.annotationList)
            }
        }
    }
}
