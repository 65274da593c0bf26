/*
 * Binds the shared overtop chart surface presenter to CFD chart surface views and adds no behavior
 * of its own.
 */
package com.mimenex.trading.modules.trading.bin.charts.overtop

import app.mvp.ScopeProvider
import app.chart.overtop.CfdChartSurfaceView

class CfdOvertopChartSurfacePresenter(
    coroutineScopeFactory: ScopeProvider
) : OvertopChartSurfacePresenter<CfdChartSurfaceView>(coroutineScopeFactory)
