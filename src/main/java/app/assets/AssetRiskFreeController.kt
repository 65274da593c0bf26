/*
 * Keeps the expirations manager's option type in line with the selected asset. selectAsset first
 * applies meta-group handling, which may switch to FREE, TURBO or BLITZ depending on risk-free
 * eligibility. It then applies applyAssetModeRules, which swaps between TURBO and BIN when the
 * asset pays nothing in the current mode.
 */
package app.assets

import RenbeTo.AccountManager
import expirations.ExpirationsManager
import DorlaTor.OptionType
import app.expiry.RiskFreeTradesUseCase
import metagroup.AssetsMetaGroupUseCase
import metagroup.getSelectedMetaGroup
import app.trading.assets.Asset
import app.trading.assets.BinAsset

class AssetRiskFreeController(
    private val accountTypeManager: AccountManager,
    private val expirationsManager: ExpirationsManager,
    private val assetsMetaGroupUseCase: AssetsMetaGroupUseCase,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
) {
    private fun handleTurboAsset(asset: Asset) {
        updateRiskFreeMode(riskFreeTradesUseCase.isEligible(asset, OptionType.TURBO))
    }

    private fun handleAssetGroup(
        asset: Asset,
        assetsMetaGroup: Int,
    ) {
        // Meta group 0 follows the risk-free state, meta group 2 switches to blitz
        when (assetsMetaGroup) {
            0 -> handleTurboAsset(asset)
            2 -> expirationsManager.setOptionType(OptionType.BLITZ)
        }
    }

    /**
     * There are only two transitions. An active flag forces FREE. An inactive flag moves any mode
     * outside TURBO and BIN, such as FREE or BLITZ, back to TURBO, and leaves TURBO and BIN as
     * they are.
     */
    fun updateRiskFreeMode(isRiskFreeTradesActivated: Boolean) {
        val currentMode = expirationsManager.getCurrentOptionType()
        if (isRiskFreeTradesActivated && currentMode != OptionType.FREE) {
            expirationsManager.setOptionType(OptionType.FREE)
        } else if (!isRiskFreeTradesActivated && currentMode !in SUPPORTED_MODES) {
            expirationsManager.setOptionType(OptionType.TURBO)
        }
    }

    fun applyAssetModeRules(asset: Asset) {
        if (asset is BinAsset) {
            val currentMode = expirationsManager.getCurrentOptionType()
            val accountType = accountTypeManager.getAccountType()
            // At most one branch runs, so the mode flips only once per call: for example, TURBO
            // with a zero turbo rate becomes BIN and is not then checked against the standard
            // rate.
            when {
                asset.getPaymentRateTurbo(accountType) == 0 &&
                    currentMode == OptionType.TURBO -> expirationsManager.setOptionType(OptionType.BIN)
                asset.getPaymentRateStandard(accountType) == 0 &&
                    currentMode == OptionType.BIN -> expirationsManager.setOptionType(OptionType.TURBO)
            }
        }
    }

    fun selectAsset(
        asset: Asset,
        assetsMetaGroup: Int = assetsMetaGroupUseCase.selectedMetaGroup,
    ) {
        handleAssetGroup(
            asset = asset,
            assetsMetaGroup = assetsMetaGroup
        )
        // This runs after group handling so that it reads the mode just set; after a switch to
        // BLITZ from group 2, neither rule matches.
        applyAssetModeRules(
            asset = asset
        )
    }

    companion object {
        private val SUPPORTED_MODES = setOf(OptionType.TURBO, OptionType.BIN)
    }
}
