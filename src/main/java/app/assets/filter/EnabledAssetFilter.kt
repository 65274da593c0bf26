/*
 * Keeps only the CfdAsset entries that AssetEligibilityChecker reports as eligible for the given
 * account type, in input order.
 */
package app.assets.filter

import app.assets2.AssetEligibilityChecker
import app.trading.assets.Asset
import app.trading.assets.CfdAsset

class EnabledAssetFilter(
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    /**
     * The eligibility check runs before the type filter, so it is called for every asset,
     * including ones later dropped as non-CFD.
     */
    fun filterEnabledAssets(
        assets: List<Asset>,
        account: String,
    ): List<CfdAsset> = assets
        .asSequence()
        .filter { asset -> isEnabledForAccount(this, account, asset) }
        .filterIsInstance<CfdAsset>()
        .toList()

    companion object {
        private fun isEnabledForAccount(
            assetFilter: EnabledAssetFilter,
            account: String,
            asset: Asset
        ) = assetFilter.assetsEnabledUseCase.isEligibleForAccountType(asset, account)
    }
}
