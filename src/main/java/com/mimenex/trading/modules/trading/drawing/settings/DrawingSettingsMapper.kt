/*
 * Converts stored drawing-tool settings into chart annotations grouped by an integer key.
 * mapSettings walks the vertical, horizontal and trend line maps in that order and hands each
 * entry to a per-kind mapper, which reuses the shared style and point converters. A style with no
 * recognised dash variant throws IllegalStateException, which aborts the whole conversion.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import app.chart.annotation2.Annotation2
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.VerticalLineDrawingTool

class DrawingSettingsMapper {

    /**
     * Each stored vertical line keeps its id and update time, and its single point is converted
     * through mapPoint.
     */
    private fun mapVerticalLines(verticalLines: DrawingToolsSettings.VerticalLines): List<Annotation2> =
        verticalLines.verticalLinesList.map {
            VerticalLineDrawingTool(
                id = it.id,
                timeUpdated = it.timeUpdated,
                style = mapLineStyle(it.style),
                chartPoint = mapPoint(it.point)
            )
        }

    /**
     * Thickness is passed through unchanged as a dp value, and the stroke pattern comes from
     * mapDashStyle.
     */
    private fun mapLineStyle(style: DrawingToolsSettings.LineStyle): LineDrawingToolStyle =
        LineDrawingToolStyle(
            color = style.color,
            thicknessDp = style.thickness,
            lineStyle = mapDashStyle(style)
        )

    private fun mapDashStyle(style: DrawingToolsSettings.LineStyle): StrokeStyle =
        when {
            style.hasSolidLineStyle() -> StrokeStyle.Solid
            style.hasDashedLineStyle() -> {
                StrokeStyle.Dashed(
                    dashDp = style.dashedLineStyle.dash,
                    dashGapDp = style.dashedLineStyle.dashGap
                )
            }
            else -> throw IllegalStateException("Line style undefined.")
        }

    /**
     * The point's x becomes the time coordinate in milliseconds and its y becomes the value
     * coordinate, with no conversion.
     */
    private fun mapPoint(point: DrawingToolsSettings.Point): ChartPoint =
        ChartPoint(
            xTimeMs = point.x,
            yValue = point.y
        )

    private fun mapHorizontalLines(horizontalLines: DrawingToolsSettings.HorizontalLines): List<Annotation2> =
        horizontalLines.horizontalLinesList.map {
            HorizontalLineDrawingTool(
                id = it.id,
                timeUpdated = it.timeUpdated,
                style = mapLineStyle(it.style),
                chartPoint = mapPoint(it.point)
            )
        }

    private fun mapTrendLines(trendLines: DrawingToolsSettings.TrendLines): List<Annotation2> =
        trendLines.trendLinesList.map {
            // A trend line converts both of its anchor points independently.
            TrendLineDrawingTool(
                id = it.id,
                timeUpdated = it.timeUpdated,
                style = mapLineStyle(it.style),
                chartPoint1 = mapPoint(it.point1),
                chartPoint2 = mapPoint(it.point2)
            )
        }

    // Groups every drawing tool of the settings under its map key, in read-only form.
    fun mapSettings(settings: DrawingToolsSettings): Map<Int, List<Annotation2>> =
        buildMap<Int, MutableList<Annotation2>> {
            // getOrPut merges kinds that share a key into one list. For example, key 3 with two
            // vertical lines and one trend line yields three annotations, with the verticals
            // first.
            settings.verticalLinesMap.forEach { (key, value) ->
                getOrPut(key) { mutableListOf() }.addAll(mapVerticalLines(value))
            }

            settings.horizontalLinesMap.forEach { (key, value) ->
                getOrPut(key) { mutableListOf() }.addAll(mapHorizontalLines(value))
            }

            settings.trendLinesMap.forEach { (key, value) ->
                getOrPut(key) { mutableListOf() }.addAll(mapTrendLines(value))
            }
        }
}
