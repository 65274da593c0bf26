/*
 * On asset selection, checks whether the current balance type must change and, if so, switches it
 * through the balance switcher. The check combines account type, payment settings, tournament
 * mode, paywall availability and the current option type.
 */
package RenbeTo

import accounts.viewmodel.AccountListFilter
import accounts.viewmodel.BalanceSwitcher
import app.auth.popup.AssetSelector
import app.payments2.PaymentAvailabilityConfig
import app.core2.isCfd
import app.core2.isOption
import app.drawingtools.SnackbarController
import app.paywall.VipPaywallRouter
import app.trading.assets.Asset
import app.trading.expirations.ExpirationsManager
import DorlaTor.OptionType
import com.mimenex.trading.R

class TradingAccountSwitcher(
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val accountsUseCase: AccountListFilter,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val expirationsManager: ExpirationsManager,
    tradingSnackbarController: SnackbarController,
    private val accountSwitchingUseCase: BalanceSwitcher,
    private val vipPaywallUseCase: VipPaywallRouter
) {
    private val snackbarController = tradingSnackbarController

    /**
     * Defaults to the selector's current asset; a null asset changes nothing.
     */
    fun onAssetSelected(asset: Asset? = tabManager.currentAsset2) {
        val optionType = expirationsManager.currentOptionType
        if (asset != null && isSwitchNeeded(asset, optionType)) {
            // Branches are tried in order, so the paywall wins even for CFD assets; non-Blitz
            // options and other asset kinds keep the current balance.
            when {
                vipPaywallUseCase.isPaywallAvailable -> {
                    accountSwitchingUseCase.setBalanceType("demo")
                }

                asset.misaRex.isCfd() -> {
                    accountSwitchingUseCase.setBalanceType("demo")
                    snackbarController.showMessage(
                        R.string.switched_to_demo
                    )
                }

                asset.misaRex.isOption() -> {
                    if (optionType === OptionType.BLITZ) {
                        accountSwitchingUseCase.setBalanceType("real")
                    }
                }
            }
        }
    }

    private fun isSwitchNeeded(asset: Asset?, optionType: OptionType): Boolean {
        val isCfd = asset?.misaRex.isCfd()
        // && binds tighter than ||, so any one group is enough: e.g. a CFD asset on a tournament
        // account, a Blitz option on a tournament account, or the paywall while not on demo.
        return isAccountRestricted() || isCfd && accountTypeManager.isReal() && !paymentsAvailabilityConfig.isEnabled || isCfd && accountTypeManager.isTournament() || asset?.misaRex.isOption() && optionType === OptionType.BLITZ && accountTypeManager.isTournament() || vipPaywallUseCase.isPaywallAvailable && !accountTypeManager.isDemo()
    }

    private fun isAccountRestricted(): Boolean {
        // True for a non-demo account when payments are not restricted, or for a tournament
        // account when tournament mode is inactive.
        return (!paymentsAvailabilityConfig.isRestricted && !accountTypeManager.isDemo()) ||
                (!accountsUseCase.isTournamentModeActive() && accountTypeManager.isTournament())
    }
}
