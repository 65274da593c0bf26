package app.chart.helpers

import android.graphics.PointF
import app.chart.annotation2.ChartPoint
import app.ui.DimensionUtils
import com.ixvevio.charting.modifiers.IChartModifier
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.core.framework.ISuspendable
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.data.model.IRange
import com.ixvevio.drawing.common.SolidPenStyle
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import kotlin.math.abs
import kotlin.math.roundToLong

internal fun IChartModifier.toChartPoint(x: Float, y: Float): ChartPoint {
    // The x axis holds time in milliseconds, so the data value is rounded to the nearest whole
    // millisecond.
    val xValue: Long = xAxis.currentCoordinateCalculator.getDataValue(x).roundToLong()
    val yValue: Double = yAxis.currentCoordinateCalculator.getDataValue(y)
    return ChartPoint(xTimeMs = xValue, yValue = yValue)
}

internal fun IChartModifier.toChartPointRelative(relativeX: Float, relativeY: Float): ChartPoint {
    // relativeX and relativeY are fractions of the axis size. For example, 0.5 on an 800 px wide
    // axis maps to x = 400 px.
    return toChartPoint(xAxis.layoutWidth * relativeX, yAxis.layoutHeight * relativeY)
}

internal fun StockChartSurface.toChartPointFromStockChart(x: Float, y: Float): ChartPoint {
    val xValue: Long = xAxis.currentCoordinateCalculator.getDataValue(x).roundToLong()
    val yValue: Double = yAxis.currentCoordinateCalculator.getDataValue(y)
    return ChartPoint(xTimeMs = xValue, yValue = yValue)
}

internal fun IChartModifier.toRelativePoint(chartPoint: ChartPoint): PointF {
    val x: Float = xAxis.currentCoordinateCalculator.getCoordinate(chartPoint.xTimeMs.toDouble())
    val y: Float = yAxis.currentCoordinateCalculator.getCoordinate(chartPoint.yValue)
    // This is the inverse of toChartPointRelative. An axis with zero width or height makes this
    // float division give NaN or Infinity.
    val xRelative = x / xAxis.layoutWidth
    val yRelative = y / yAxis.layoutHeight
    return PointF(xRelative, yRelative)
}

internal fun IxveVioSurface.addAnnotationIfAbsent(annotation: IAnnotation) {
    // Prevents the same annotation from being added to the surface twice.
    if (!annotations.contains(annotation)) {
        annotations.add(annotation)
    }
}

/**
 * @param isVisible True if annotation should be visible.
 * @param chartSurface IxveVioSurface where annotation is displayed.
 * Set visibility of [AnnotationBase] to given value.
 */
internal fun AnnotationBase.setAnnotationVisible(isVisible: Boolean, chartSurface: IxveVioSurface) {
    // Acts only when the state changes, so repeated calls never add or remove the annotation
    // twice. Being visible means it is in the collection and not hidden.
    if ((!isHidden && chartSurface.annotations.contains(this)) != isVisible) {
        if (isVisible) {
            chartSurface.addAnnotationIfAbsent(this)
        } else {
            chartSurface.annotations.remove(this)
        }
        setIsHidden(!isVisible)
    }
}

/**
 * Run some [action] to SuspendableObject
 * @see ISuspendable
 * @see UpdateSuspender
 */
internal fun ISuspendable.runSuspended(action: () -> Unit) {
    // Chart changes made inside action are applied together once the block returns.
    UpdateSuspender.using(this) { action() }
}

internal fun createSolidPenStyle(
    color: Int,
    thicknessPx: Float = DimensionUtils.dpToPx(1f),
    antiAliasing: Boolean = true,
    strokeDashArray: FloatArray? = null,
): SolidPenStyle {
    // SolidPenStyle takes its arguments in a different order than this function: antiAliasing
    // comes before thickness.
    return SolidPenStyle(
        color,
        antiAliasing,
        thicknessPx,
        strokeDashArray
    )
}

internal fun createSolidPenStyleDp(
    color: Int,
    thicknessDp: Float = 1f,
    antiAliasing: Boolean = true,
    strokeDashArray: FloatArray? = null,
): SolidPenStyle {
    return createSolidPenStyle(
        color,
        DimensionUtils.dpToPx(thicknessDp),
        antiAliasing,
        strokeDashArray
    )
}

/**
 * Returns true if the difference between the min values or between the max values of both ranges
 * is not less than the given delta
 * @param delta The allowed difference. Default value is 1000.
 * @param other The range to compare with
 */
internal fun IRange<*>.rangesWithinDelta(other: IRange<*>, delta: Comparable<Double> = 1_000.0): Boolean =
    !rangesExceedDelta(other, delta)

/**
 * Returns true if the given delta is greater than both the difference between the min values
 * and the difference between the max values of both ranges
 * @param delta The allowed difference
 * @param other The range to compare with
 */
internal fun IRange<*>.rangesExceedDelta(other: IRange<*>, delta: Comparable<Double>) =
    delta.compareTo(abs(this.minAsDouble - other.minAsDouble)) == 1 &&
        delta.compareTo(abs(this.maxAsDouble - other.maxAsDouble)) == 1
