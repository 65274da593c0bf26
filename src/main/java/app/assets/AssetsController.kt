/*
 * Turns a ric and a meta group number into an asset and passes it on to several collaborators.
 * Every entry point goes through resolveAsset, which sends meta groups 0 and 2 to the option
 * catalogue, 1 to CFD and 3 to DRT, and throws for any other number. openAsset removes the asset
 * from favorites for the current account type, and loadAsset adds it. selectAssetWithMode passes
 * the asset through expiration, account correction, the mode store, the tab manager and deals, in
 * that order. updateAssetsMetaGroup runs the mapping backwards from the tab manager's current
 * asset.
 */
package app.assets

import app.assets2.AssetsMetaGroupStore
import app.auth.popup.AssetSelector
import app.core2.isCfd
import app.core2.isDrt
import app.core2.isOption
import app.trading.assets.Asset
import assets.tabs.ElleLorController
import com.mimenex.trading.data.types.Config
import deals.meta.DealsMetaGroupUseCase
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import kotlinx.coroutines.flow.Flow
import RenbeTo.AccountManager
import RenbeTo.TradingAccountSwitcher

class AssetsController(
    private val tabManager: AssetSelector,
    private val assetsInteractor: AssetsMetaGroupStore,
    private val accountTypeManager: AccountManager,
    private val assetsMetaGroupUseCase: ElleLorController,
    private val dealsMetaGroupUseCase: DealsMetaGroupUseCase,
    private val currentExpirationUseCase: AssetRiskFreeController,
    private val currentAccountValidator: TradingAccountSwitcher,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val assetSelectedRepository: AssetSelectModeStore,
) {

    // Meta groups: 0 and 2 (blitz) are options, 1 is CFD, 3 is DRT
    private fun resolveAsset(ric: String, assetsMetaGroup: Int): Asset? = when (assetsMetaGroup) {
        0 -> tabManager.findAsset(Config.MisaRex.OPTION, ric)
        1 -> tabManager.findAsset(Config.MisaRex.CFD, ric)
        2 -> tabManager.findAsset(Config.MisaRex.OPTION, ric)
        3 -> tabManager.findAsset(Config.MisaRex.DRT, ric)
        else -> error("Unsupported assets meta group $assetsMetaGroup")
    }

    /**
     * A null result means the ric was not found in that catalogue, and the favorites are then left
     * unchanged.
     */
    fun openAsset(ric: String, assetsMetaGroup: Int = assetsMetaGroupUseCase.selectedMetaGroup): Asset? {
        val asset = resolveAsset(ric, assetsMetaGroup) ?: return null
        assetsMetaGroupUseCase.removeFavorite(accountTypeManager.getAccountType(), asset)
        return asset
    }

    fun selectAssetWithMode(
        ric: String,
        withCorrections: Boolean,
        assetSelectMode: AssetSelectMode,
        assetsMetaGroup: Int = assetsMetaGroupUseCase.selectedMetaGroup,
    ): Asset? {
        // If the ric does not resolve, the method returns null before any collaborator below is
        // touched.
        val asset = resolveAsset(ric, assetsMetaGroup) ?: return null
        currentExpirationUseCase.selectAsset(asset, assetsMetaGroup)
        if (withCorrections) {
            currentAccountValidator.onAssetSelected(asset)
        }
        // The mode is stored before tabManager.selectAsset, so code that reacts to the selection
        // can read the mode from the store.
        assetSelectedRepository.setMode(assetSelectMode)
        tabManager.selectAsset(asset)
        dealsMetaGroupUseCase.selectFromAsset(asset)
        return asset
    }

    fun observeAssets(): Flow<AssetsStateVO> =
        assetsInteractor.observeAssetsMetaGroups(accountTypeManager.getAccountType())

    fun loadAsset(ric: String, assetsMetaGroup: Int = assetsMetaGroupUseCase.selectedMetaGroup): Asset? {
        val asset = resolveAsset(ric, assetsMetaGroup) ?: return null
        assetsMetaGroupUseCase.addFavorite(accountTypeManager.getAccountType(), asset)
        return asset
    }

    fun updateAssetsMetaGroup() {
        val asset = tabManager.currentAsset2
        val optionType = currentOptionTypeUseCase.getCurrentOptionType()
        assetsMetaGroupUseCase.selectMetaGroup(
            when {
                // Blitz must be tested before the plain option case, because that case would match
                // first: an option asset under BLITZ gives 2, and under any other type it gives 0.
                asset?.misaRex.isOption() && optionType == OptionType.BLITZ -> 2
                asset?.misaRex.isOption() -> 0
                asset?.misaRex.isCfd() -> 1
                asset?.misaRex.isDrt() -> 3
                else -> error("Unsupported asset: $asset")
            }
        )
    }
}
