/*
 * Callbacks for selecting or removing a drawing tool by id, changed chart points (the second may
 * be null), and clearing all tools.
 */
package app.drawing.annotations

import app.chart.annotation2.ChartPoint

interface DrawingToolChangeListener {
    fun onDrawingToolSelected(drawingToolId: Long)
    fun onDrawingToolRemoved(drawingToolId: Long)
    fun onChartPointsChanged(chartPoint1: ChartPoint, chartPoint2: ChartPoint?)
    fun onDrawingToolsCleared()
}
