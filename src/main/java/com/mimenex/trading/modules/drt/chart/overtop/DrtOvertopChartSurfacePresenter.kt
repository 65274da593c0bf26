/*
 * Ties the shared overtop chart surface presenter to DrtOvertopChartSurfaceView, adding no
 * behaviour of its own.
 */
package com.mimenex.trading.modules.drt.chart.overtop

import drtchart.DrtOvertopChartSurfaceView
import com.mimenex.trading.modules.trading.bin.charts.overtop.OvertopChartSurfacePresenter
import app.mvp.ScopeProvider

class DrtOvertopChartSurfacePresenter(
    coroutineScopeFactory: ScopeProvider
) : OvertopChartSurfacePresenter<DrtOvertopChartSurfaceView>(coroutineScopeFactory) {
}
