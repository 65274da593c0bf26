/*
 * Decides whether an asset tab is available for the current asset and account type, both as a live
 * Boolean stream and through per-tab checks. Every check first requires the asset to be eligible
 * for the account type and eligible on its own. It then accepts the tab if any one tab rule
 * matches: an FTT tab, a blitz tab on a non-tournament account, a CFD tab on demo (or real when
 * payments are enabled), or a DRT tab on a DRT balance type. The per-tab methods apply their own
 * rule again, so only that tab's rule can make them pass.
 */
package ellelor

import RenbeTo.AccountManager
import app.trading.assets.Asset
import app.core2.drtBalanceTypes
import app.assets2.AssetEligibilityChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.payments2.PaymentAvailabilityConfig
import tabs.AssetTab
import app.auth.popup.AssetSelector
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.account.DrtTradingState

class AssetTabAvailability(
    tabManager: AssetSelector,
    accountTypeManager: AccountManager,
    currentAssetTabUseCase: ElleLorStateHolder,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
) {

    /**
     * combine emits only after all three sources have emitted, then again on each change. A null
     * asset yields false, and distinctUntilChanged stops equal consecutive assets from re-running
     * the check.
     */
    val availabilityFlow: Flow<Boolean> =
        combine(
            currentAssetTabUseCase.elleLorState,
            tabManager.assetFlow.distinctUntilChanged(),
            accountTypeManager.getCurrentAccountTypeState(),
        ) { assetTab, asset, accountType -> asset != null && isAssetTabEnabled(assetTab, asset, accountType) }

    /**
     * The tab rules are ORed. For example, a blitz tab on "demo" passes through
     * isNotTournamentTab, while the same tab on "tournament" fails unless another tab rule
     * matches.
     */
    fun isAssetTabEnabled(assetTab: AssetTab, asset: Asset, accountType: String): Boolean =
        assetsEnabledUseCase.isEligibleForAccountType(asset, accountType) &&
                assetsEnabledUseCase.isEligibleForAsset(asset) &&
                (isDefaultTab(assetTab) ||
                        isNotTournamentTab(assetTab, accountType) ||
                        isDemoOrRealAccountType(assetTab, accountType) ||
                        isAllowedAccountType(assetTab, accountType))

    private fun isDefaultTab(assetTab: AssetTab) =
        assetTab.isFtt()

    // Demo is always allowed; real only when payments are available
    private fun isDemoOrRealAccountType(assetTab: AssetTab, accountType: String): Boolean {
        val allowedAccountTypes = mutableListOf("demo")
            .apply { if (paymentsAvailabilityConfig.isEnabled) add("real") }
        return assetTab.isCfd() && accountType in allowedAccountTypes
    }

    private fun isAllowedAccountType(assetTab: AssetTab, accountType: String) =
        assetTab.isDrt() && accountType in drtBalanceTypes

    private fun isNotTournamentTab(assetTab: AssetTab, accountType: String) =
        assetTab.isBlitz() && accountType != "tournament"

    /**
     * The trailing check keeps only the FTT route, so a different rule matching inside
     * isAssetTabEnabled is not enough.
     */
    fun isFttTabEnabled(assetTab: AssetTab, fttTradingState: AssetTradingState) =
        isAssetTabEnabled(assetTab, fttTradingState.asset, fttTradingState.accountType) &&
                isDefaultTab(assetTab)

    fun isDrtTabEnabled(assetTab: AssetTab, drtTradingState: DrtTradingState) =
        isAssetTabEnabled(assetTab, drtTradingState.asset, drtTradingState.accountType) &&
                isAllowedAccountType(assetTab, drtTradingState.accountType)

    fun isCfdTabEnabled(assetTab: AssetTab, cfdTradingState: CfdTradingState) =
        isAssetTabEnabled(assetTab, cfdTradingState.asset, cfdTradingState.accountType) &&
                isDemoOrRealAccountType(assetTab, cfdTradingState.accountType)

    fun isFttNonTournamentTab(assetTab: AssetTab, fttTradingState: AssetTradingState) =
        isAssetTabEnabled(assetTab, fttTradingState.asset, fttTradingState.accountType) &&
                isNotTournamentTab(assetTab, fttTradingState.accountType)
}
