/*
 * Common base that restricts AsyncPresenter to overtop chart surface views and hands the scope
 * provider on to it.
 */
package com.mimenex.trading.modules.trading.bin.charts.overtop

import app.mvp.ScopeProvider
import com.mimenex.trading.presentation.AsyncPresenter
import app.chart.overtop.OvertopChartSurfaceView

abstract class OvertopChartSurfacePresenter<V : OvertopChartSurfaceView<*, *>>(
    coroutineScopeFactory: ScopeProvider
) : AsyncPresenter<V>(coroutineScopeFactory)
