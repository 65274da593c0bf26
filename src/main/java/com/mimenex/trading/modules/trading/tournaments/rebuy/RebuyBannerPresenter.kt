/*
 * Drives the rebuy banner fragment. On bind, it shows the loaded rebuy state and then every
 * rebuyStateFlow emission, refreshes funds only on first creation, and tracks a tournament view on
 * rebuy click, each inside launch.
 */
package com.mimenex.trading.modules.trading.tournaments.rebuy

import app.mvp.ScopeProvider
import app.tournament.rebuy.RebuyButtonViewModel
import com.mimenex.trading.presentation.AsyncPresenter

class RebuyBannerPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentRebuyBannerUseCase: RebuyButtonViewModel
) : AsyncPresenter<RebuyBannerFragment>(coroutineScopeFactory) {

    private fun observeRebuyState() {
        launch {
            // The initial state is only loaded while a view is attached
            view?.let { fragment ->
                fragment.showRebuyState(tournamentRebuyBannerUseCase.loadRebuyState())
            }
            tournamentRebuyBannerUseCase.rebuyStateFlow.collect {
                // The view is read again on each emission, so a state that arrives while no view
                // is attached is dropped.
                view?.showRebuyState(it)
            }
        }
    }

    private fun loadRebuyBanner() {
        launch {
            tournamentRebuyBannerUseCase.refreshEnoughFunds()
        }
    }

    override fun onBindView(view: RebuyBannerFragment, isFirstCreation: Boolean) {
        super.onBindView(view, isFirstCreation)
        // Funds are refreshed once, but observation restarts on every bind, and each call starts a
        // new collector.
        if (isFirstCreation) loadRebuyBanner()
        observeRebuyState()
    }

    fun onRebuyClick() {
        launch {
            tournamentRebuyBannerUseCase.trackTournamentView()
        }
    }
}
