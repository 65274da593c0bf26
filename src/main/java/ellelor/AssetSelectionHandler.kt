/*
 * Applies a user's asset choice across the trading state. It resolves an option type for the
 * chosen tab from the current one and stores it if one is found. For some types it refreshes the
 * risk-free mode, and then it applies asset rules, selects the asset and updates both meta groups.
 * All work runs synchronously from onAssetSelected, with handleOptionType only as its helper.
 */
package ellelor

import app.assets.AssetRiskFreeController
import app.assets.AssetsController
import app.auth.popup.AssetSelector
import expirations.ExpirationsManager
import DorlaTor.OptionType
import app.expiry.RiskFreeTradesUseCase
import app.trading.asset.AssetTab
import app.trading.assets.Asset
import deals.meta.DealsMetaGroupUseCase

class AssetSelectionHandler(
    private val tabManager: AssetSelector,
    private val currentExpirationUseCase: AssetRiskFreeController,
    private val expirationsManager: ExpirationsManager,
    private val userAssetInteractor: AssetsController,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val dealsMetaGroupUseCase: DealsMetaGroupUseCase
) {
    fun onAssetSelected(assetTab: AssetTab, asset: Asset) {
        val optionType = assetTab.resolveOptionType(expirationsManager.currentOptionType)
        // A null result leaves the stored option type unchanged, and handleOptionType then returns
        // at once.
        if (optionType != null) {
            expirationsManager.setOptionType(optionType)
        }
        // This runs after setOptionType, so the risk-free mode matches the type just stored.
        handleOptionType(optionType)
        currentExpirationUseCase.applyAssetModeRules(asset)
        tabManager.selectAsset(asset)
        userAssetInteractor.updateAssetsMetaGroup()
        dealsMetaGroupUseCase.selectFromAsset(asset)
    }

    private fun handleOptionType(possibleOptionType: OptionType?) {
        if (possibleOptionType == null) return

        when (possibleOptionType) {
            OptionType.TURBO,
            OptionType.BIN,
            OptionType.FREE -> {
                // For TURBO, BIN and FREE, eligibility is read again on every selection; any other
                // type keeps the previous mode.
                val riskFree = riskFreeTradesUseCase.isAssetEligible()
                currentExpirationUseCase.updateRiskFreeMode(riskFree)
            }

            else -> {
                // other option types leave the risk-free mode unchanged
            }
        }
    }
}
