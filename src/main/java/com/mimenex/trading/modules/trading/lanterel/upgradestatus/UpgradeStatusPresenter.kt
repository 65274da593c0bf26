/*
 * Drives the upgrade status screen. Once a view attaches, it collects the upgrade status use
 * case's flow inside the presenter's launch scope and forwards each emitted value to the view.
 * Opening the cashier brackets the launch call between loading-on and loading-off states.
 */
package com.mimenex.trading.modules.trading.lanterel.upgradestatus

import app.cashier.CashierLauncher
import app.mvp.ScopeProvider
import app.upgrade.UpgradeStatusCallback
import upgrade.UpgradeStatusUseCase
import com.mimenex.trading.presentation.AsyncPresenter

class UpgradeStatusPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val upgradeStatusUseCase: UpgradeStatusUseCase,
    private val cashierLauncher: CashierLauncher
) : AsyncPresenter<UpgradeStatusCallback>(coroutineScopeFactory) {

    override fun onViewAttached(view: UpgradeStatusCallback) {
        super.onViewAttached(view)

        observeUpgradeStatus()
    }

    private fun observeUpgradeStatus() {
        launch {
            upgradeStatusUseCase()
                .collect {
                    // The ?. call skips any emission that arrives while the view is null.
                    view?.showUpgradeStatus(it)
                }
        }
    }

    fun showUpgradePopup() {
        launch {
            view?.setLoadingState(true)
            cashierLauncher.launchCashier("upgrade_status_popup")
            view?.setLoadingState(false)
        }
    }
}
