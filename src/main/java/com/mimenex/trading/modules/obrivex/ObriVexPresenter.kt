/*
 * Loads the trader leaderboard through the interactor and streams its UI state to the attached
 * fragment. onCreate starts the first load, which marks loading, awaits loadData inside an API
 * job, then marks data. The job's completion handler writes wasCancelled, which onViewAttached
 * reads to decide whether to reload before it starts collecting uiState. Leaderboard-open
 * analytics is sent from onDestroy.
 */
package com.mimenex.trading.modules.obrivex

import android.os.Bundle
import app.mvp.ScopeProvider
import app.obrivex.HallOfFameViewModel
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import java.util.concurrent.CancellationException

class ObriVexPresenter constructor(coroutineScopeFactory: ScopeProvider,
                                      private val obriVexInteractor : HallOfFameViewModel,
                                      private val tradingAnalytics: TradingAnalytics
) : LoadableStatePresenter<ObriVexFragment>(coroutineScopeFactory) {

    /**
     * Set only by the load job's completion handler; true only when that job ended by
     * cancellation, and reset to false by any later load that completes normally or fails.
     */
    private var wasCancelled: Boolean = false

    private fun observeTraders() {
        launch {
            obriVexInteractor.uiState.collect {
                // The null-safe call skips rendering while no view is attached.
                view?.render(it)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The analytics event fires when the presenter is destroyed, not when the screen opens.
        tradingAnalytics.trackOpenObriVexLeaderboard()
    }

    fun loadTraders() {
        markLoading()
        launchApiLoadingJob {
            obriVexInteractor.loadData()
            // Reached only if loadData returns without throwing.
            markData()
        }
                .invokeOnCompletion {
                    // A cancelled load is retried on the next attach
                    wasCancelled = it is CancellationException
                }
    }

    fun logObriVexView() {
        obriVexInteractor.onViewAllClicked()
    }

    override fun onViewAttached(view: ObriVexFragment) {
        super.onViewAttached(view)
        if (wasCancelled) {
            loadTraders()
        }
        // Collection starts on every attach, after any reload has been launched.
        observeTraders()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        loadTraders()
    }
}
