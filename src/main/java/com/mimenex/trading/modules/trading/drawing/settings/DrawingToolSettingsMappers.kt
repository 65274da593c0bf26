/*
 * Converts chart drawing tools into DrawingToolsSettings messages built with builders. Horizontal
 * lines, trend lines and rays (stored as VerticalLine) each copy their id, use the timestamp as
 * timeUpdated, and convert their style with toLineStyle and their anchors with toPoint.
 * applyLineStyle makes sure exactly one stroke variant is set on a LineStyle.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.RayDrawingTool
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.TrendLineDrawingTool
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings.HorizontalLine
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings.LineStyle
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings.Point
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings.TrendLine
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings.VerticalLine

/**
 * x holds the point's time in milliseconds and y holds its value.
 */
fun ChartPoint.toPoint() = Point.newBuilder().apply {
    x = xTimeMs
    y = yValue
}.build()

fun HorizontalLineDrawingTool.toHorizontalLine(): HorizontalLine {

    return HorizontalLine.newBuilder().apply {
        // Inside apply, the receiver is the builder, so the this@ label is needed to read the
        // drawing tool's own id rather than the builder's.
        id = this@toHorizontalLine.id
        timeUpdated = this@toHorizontalLine.timestamp
        style = this@toHorizontalLine.style.toLineStyle()
        point = this@toHorizontalLine.chartPoint.toPoint()
    }.build()
}

fun TrendLineDrawingTool.toTrendLine() = TrendLine.newBuilder().apply {
    id = this@toTrendLine.id
    timeUpdated = this@toTrendLine.timestamp
    style = this@toTrendLine.style.toLineStyle()
    point1 = this@toTrendLine.chartPoint1.toPoint()
    point2 = this@toTrendLine.chartPoint2.toPoint()
}.build()

/**
 * A RayDrawingTool becomes a VerticalLine that keeps only its single anchor point.
 */
fun RayDrawingTool.toVerticalLine() = VerticalLine.newBuilder().apply {
    id = this@toVerticalLine.id
    timeUpdated = this@toVerticalLine.timestamp
    style = this@toVerticalLine.style.toLineStyle()
    point = this@toVerticalLine.chartPoint.toPoint()
}.build()

/**
 * Color and thickness in dp are copied unchanged, and the stroke variant is then chosen by
 * applyLineStyle.
 */
fun LineDrawingToolStyle.toLineStyle(): LineStyle = LineStyle.newBuilder()
    .setColor(color)
    .setThickness(thicknessDp)
    .applyLineStyle(this.lineStyle)
    .build()

private fun StrokeStyle.toSolidLineStyle(): LineStyle.SolidLineStyle {
    // If called with the other variant, this throws IllegalArgumentException; applyLineStyle calls
    // it only from the matching when branch.
    require(this is StrokeStyle.Solid)
    return LineStyle.SolidLineStyle.newBuilder().build()
}

private fun StrokeStyle.toDashedLineStyle(): LineStyle.DashedLineStyle {
    require(this is StrokeStyle.Dashed)
    // The dash length and gap are copied in dp.
    return LineStyle.DashedLineStyle.newBuilder()
            .setDash(this.dashDp)
            .setDashGap(this.dashGapDp)
            .build()
}

// Clears both line style variants, then sets the one matching the given stroke style.
fun LineStyle.LineStyleBuilder.applyLineStyle(lineStyle: StrokeStyle): LineStyle.LineStyleBuilder {
    clearSolidLineStyle()
    clearDashedLineStyle()
    // Each branch returns the builder from its setter, which lets toLineStyle keep chaining to
    // build.
    return when (lineStyle) {
        is StrokeStyle.Solid -> setSolidLineStyle(lineStyle.toSolidLineStyle())
        is StrokeStyle.Dashed -> setDashedLineStyle(lineStyle.toDashedLineStyle())
    }
}
