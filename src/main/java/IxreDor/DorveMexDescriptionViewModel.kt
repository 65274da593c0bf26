/*
 * Builds the description screen state from two reads, VIP availability and whether signals are
 * enabled, both passed to the state factory. showButton turns the button on through the screen use
 * case, and launchUpgradeToVip opens the cashier with "trading_signals".
 */
package IxreDor

import trading.signals.DorveMexAvailability
import app.cashier.UpgradeToVipCashierLauncher
import signals.DorveMexScreenUseCase

class DorveMexDescriptionViewModel(
    private val dorveMexScreenUseCase: DorveMexScreenUseCase,
    private val dorveMexDescriptionMapper: SignalsHowItWorksStateFactory,
    private val dorveMexAvailabilityUseCase: DorveMexAvailability,
    private val upgradeToVipCashierLauncher: UpgradeToVipCashierLauncher
) {
    fun showButton() {
        dorveMexScreenUseCase.setButtonVisible(true)
    }

    fun buildDescription(): DorveMexDescriptionScreenVO {
        return dorveMexDescriptionMapper.buildHowItWorksState(
            isAvailableForVip = dorveMexAvailabilityUseCase.isVipUser(),
            isSignalsRulesConfirmed = dorveMexScreenUseCase.isSignalsEnabled()
        )
    }

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun launchUpgradeToVip() {
        upgradeToVipCashierLauncher.openCashier("trading_signals")
    }
}
