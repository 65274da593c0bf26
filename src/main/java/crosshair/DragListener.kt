/*
 * Receives crosshair chart-point updates and tap events from the drag modifier.
 */
package crosshair

import app.chart.annotation2.ChartPoint

interface DragListener {
    fun onChartPointChanged(chartPoint: ChartPoint)

    fun onTap()
}
