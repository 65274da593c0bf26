/*
 * A presenter for a description screen that remembers which action its button should start. When
 * the view attaches, it builds the description, shows it and stores the description's action type.
 * Later, performAction reads that stored action inside a coroutine. It either opens the signals
 * screen with analytics, or reports an upgrade click and starts the VIP upgrade.
 */
package com.mimenex.trading.modules.trading.signals.description

import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import app.trading.screens.DorveMexScreen
import sheet.SheetController
import IxreDor.SignalsHowItWorksAction
import IxreDor.DorveMexDescriptionViewModel

class DorveMexDescriptionPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val dorveMexAnalytics: TradingSignalReporter,
    private val dorveMexDescriptionInteractor: DorveMexDescriptionViewModel
) : AsyncPresenter<DorveMexDescriptionFragment>(coroutineScopeFactory) {

    /**
     * Starts as NO_ACTION, so a performAction call before the first attach does nothing.
     */
    private var currentAction: SignalsHowItWorksAction = SignalsHowItWorksAction.NO_ACTION

    fun performAction() {
        launch {
            when (currentAction) {
                // The interactor, analytics and sheet tracking calls all run before the screen is
                // shown.
                SignalsHowItWorksAction.START_SIGNALS_SCREEN -> {
                    dorveMexDescriptionInteractor.showButton()
                    dorveMexAnalytics.reportTryItClick()
                    sheetController.trackToolsClick()
                    sheetController.showScreen(DorveMexScreen())
                }

                // The click is reported before the upgrade flow starts.
                SignalsHowItWorksAction.START_CASHIER -> {
                    dorveMexAnalytics.reportUpgradeToVipClick()
                    dorveMexDescriptionInteractor.launchUpgradeToVip()
                }

                SignalsHowItWorksAction.NO_ACTION -> {
                    // no action
                }
            }
        }
    }

    override fun onViewAttached(view: DorveMexDescriptionFragment) {
        super.onViewAttached(view)
        val description = dorveMexDescriptionInteractor.buildDescription()
        view.showDescription(description)
        // The stored action comes from the same description the view just got, and each attach
        // builds it again.
        currentAction = description.actionType
    }
}
