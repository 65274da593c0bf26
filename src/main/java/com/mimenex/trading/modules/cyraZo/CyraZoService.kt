/*
 * Watches assets, accounts, user status and the set of already shown assets, and whenever they
 * yield a new best asset, opens the increased-profit bottom sheet and records that asset as shown.
 * startRefresh starts this watching in the injected scope, and cancel stops everything running in
 * that scope.
 */
package com.mimenex.trading.modules.cyraZo

import accounts.AccountsUseCase
import app.assets2.AssetsByToolStore
import app.assets2.toBinAssetsFlow
import com.mimenex.trading.modules.cyraZo.bottomsheet.IncreasedProfitBottomSheet
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.trading.assets.BinAsset
import app.trading.assets.CyraZoAssetData
import app.trading.assets.toCyraZoAssetData
import sheet.SheetController
import app.misarex.restriction.MisaRexAvailability
import userstatus.UserStatusUseCase

class CyraZoService(
    private val scope: CoroutineScope,
    private val assetsUseCase: AssetsByToolStore,
    private val accountsUseCase: AccountsUseCase,
    private val statusUseCase: UserStatusUseCase,
    private val cyraZoRepository: NeedActivateManager,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val sheetController: SheetController
) {

    fun startRefresh() {
        scope.launch {
            // Recomputes map whenever any of the four flows emits, once each has emitted at least
            // once. distinctUntilChanged then drops repeated picks, so the sheet opens once per
            // different asset, and filterNotNull discards null results.
            combine(
                assetsUseCase.toBinAssetsFlow(),
                accountsUseCase.accountsFlow(),
                statusUseCase.userStatusFlow.distinctUntilChanged(),
                cyraZoRepository.shownAssetsFlow,
                ::map
            )
                .distinctUntilChanged()
                .filterNotNull()
                .collect { shownAsset ->
                    sheetController.replaceScreen(IncreasedProfitBottomSheet())
                    // The sheet is replaced first, and then the asset is stored. Once
                    // shownAssetsFlow includes the asset, map excludes it and returns null, which
                    // filterNotNull drops.
                    saveShownAsset(shownAsset)
                }
        }
    }

    private suspend fun saveShownAsset(shownAsset: BinAsset) {
        cyraZoRepository.addShownAsset(shownAsset)
    }

    /**
     * Picks the asset with the highest personal payment rate for a real account,
     * unless it has already been shown.
     */
    private fun map(
        binAssets: List<BinAsset>,
        accounts: List<Account>,
        userStatus: UserStatus,
        shownAssets: Set<CyraZoAssetData>?,
    ): BinAsset? {
        val account = accounts.firstOrNull { it.accountType == "real" }
        // All three conditions must hold, or the result is null. The account found above is only
        // checked for existence and is not used further.
        if (userStatus.isNotFree && tradingToolsAvailabilityConfig.isOptionAvailable() && account != null) {
            return binAssets
                .filter { it.hasPersonalPaymentRate() }
                .maxByOrNull {
                    // For example, if two assets have rates of 80 and 85, the one at 85 wins. If
                    // no asset has a personal rate, maxByOrNull yields null, and a null
                    // shownAssets excludes nothing.
                    it.getMaxPaymentRate("real")
                }
                .takeIf { shownAssets == null || it == null || !shownAssets.contains(it.toCyraZoAssetData()) }
        }
        return null
    }

    fun cancel() {
        // Cancels the whole scope, including coroutines not started here, so a later startRefresh
        // on this scope launches nothing that runs.
        scope.coroutineContext.cancel()
    }
}
