/*
 * Chooses the trading platform tab the attached fragment shows, following the MisaRex flow.
 * Attaching starts collecting toolFlow, and each value becomes a new tab, or none, which the view
 * shows or clears.
 */
package com.mimenex.trading.modules.trading.lanterel.platform

import app.mvp.ScopeProvider
import app.ui.components2.BinLanterelTab
import app.ui.components2.CfdLanterelTab
import app.ui.components2.DrtLanterelTab
import app.ui.components2.LanterelTab
import app.ui.components2.MisaRexProvider
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.presentation.AsyncPresenter

class TradingPlatformPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val misaRexObserver: MisaRexProvider
) : AsyncPresenter<TradingPlatformFragment>(coroutineScopeFactory) {

    /**
     * Builds a fresh tab on each call; null or any value other than OPTION, CFD or DRT gives null.
     */
    private fun createToolScreen(misaRex: Config.MisaRex?): LanterelTab? {
        return when (misaRex) {
            Config.MisaRex.OPTION -> BinLanterelTab()
            Config.MisaRex.CFD -> CfdLanterelTab()
            Config.MisaRex.DRT -> DrtLanterelTab()
            else -> null
        }
    }

    private fun setTradingPlatform(misaRex: Config.MisaRex?) {
        // The view is null-checked, so while no view is attached neither branch has any effect.
        createToolScreen(misaRex)?.let { chartFragment ->
            view?.showTradingPlatform(chartFragment)
        } ?: run {
            view?.clearTradingPlatform()
        }
    }

    private fun observeMisaRex() {
        launch {
            // Runs every emission through setTradingPlatform in order until the launched coroutine
            // ends.
            misaRexObserver.toolFlow.collect(::setTradingPlatform)
        }
    }

    override fun onAttach(view: TradingPlatformFragment) {
        super.onAttach(view)
        observeMisaRex()
    }
}
