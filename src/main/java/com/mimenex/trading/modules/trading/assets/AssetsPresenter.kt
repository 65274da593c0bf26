/*
 * Drives the assets screen: on bind it launches three coroutine collectors that push asset state,
 * promo eligibility and banner visibility into the bound AssetsFragment. The two fields are shared
 * between the asset and banner collectors, so meta group tab visibility is reapplied from the last
 * asset state whenever the banner changes. User actions are forwarded to the asset, tab, sheet,
 * banner and meta group collaborators, and analytics events read the selected meta group at the
 * moment each action runs.
 */
package com.mimenex.trading.modules.trading.assets

import app.assets.AssetSelectMode
import app.assets.AssetsController
import banner.AssetsBannerUseCase
import app.mvp.ScopeProvider
import app.navigation.TabType
import sheet.SheetController
import tabs.TabNavigationController
import app.trading.assets.Asset
import assets.tabs.ElleLorController
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.presentation.AsyncPresenter

class AssetsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val assetsAnalytics: TradingAssetEvents,
    private val assetsMetaGroupUseCase: ElleLorController,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val assetsBannerUseCase: AssetsBannerUseCase,
    private val userAssetInteractor: AssetsController,
    private val cyraZoPromoAvailabilityUseCase: CyraZoEligibility
) : AsyncPresenter<AssetsFragment>(coroutineScopeFactory) {

    /**
     * Meta group id from the latest asset state; -1 until the first emission after a bind, which
     * the banner collector may pass on before any asset state arrives.
     */
    private var lastSelectedMetaGroup: Int = -1
    /**
     * Starts true, so tabs are shown if the banner emits before the first asset state.
     */
    private var metaGroupsVisible = true

    /**
     * Both teardown callbacks call updateAssetsMetaGroup, so it can run twice when the view and
     * then the presenter are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userAssetInteractor.updateAssetsMetaGroup()
    }

    override fun onDestroy() {
        userAssetInteractor.updateAssetsMetaGroup()
        super.onDestroy()
    }

    /**
     * Each bind starts fresh collectors in the presenter's scope; views are only reached through
     * the nullable view, so emissions without a view are dropped.
     */
    override fun onBindView(view: AssetsFragment) {
        super.onBindView(view)
        lastSelectedMetaGroup = -1 // Reset on rebind so the first emission updates the meta group visibility
        collectAssets()
        collectPromoAvailability()
        collectBannerVisibility()
    }

    override fun onAttachView(view: AssetsFragment, isFirstCreation: Boolean) {
        super.onAttachView(view, isFirstCreation)
        // Apply the current banner visibility right away.
        view.setBannerVisible(assetsBannerUseCase.isBannerVisible())
    }

    /**
     * Analytics fire only when the interactor resolves the ric to an asset, while trackToolsClick
     * runs in every case.
     */
    fun selectAsset(ric: String, withCorrections: Boolean, assetSelectMode: AssetSelectMode) {
        val asset = userAssetInteractor.selectAssetWithMode(ric, withCorrections, assetSelectMode)
        asset?.let { resolvedAsset ->
            trackSelectAsset(resolvedAsset)
        }
        sheetController.trackToolsClick()
    }

    fun openAccountTab() {
        tabNavigationController.selectTab(TabType.ACCOUNT)
        sheetController.trackToolsClick()
    }

    /**
     * Only the analytics event depends on the returned asset; a null result skips tracking
     * silently.
     */
    fun removeFromFavorites(ric: String) {
        userAssetInteractor.openAsset(ric)
            ?.let { asset -> trackRemoveFavorite(asset)}
    }

    fun addToFavorites(ric: String) {
        userAssetInteractor.loadAsset(ric)
            ?.let { asset -> trackAddFavorite(asset) }
    }

    fun onBannerClose() {
        assetsBannerUseCase.closeBanner()
    }

    /**
     * Tracking runs after selectMetaGroup, so it reads selectedMetaGroup after the selection call.
     */
    fun onMetaGroupSelected(id: Int) {
        assetsMetaGroupUseCase.selectMetaGroup(id)
        trackSelectAssetGroup()
    }

    private fun collectAssets() {
        launch {
            userAssetInteractor.observeAssets()
                .collect { state ->
                    view?.renderState(state)
                    val selectedMetaGroup = state.currentAssetsMetaGroup
                    // The flag is stored before updateMetaGroupVisibility so that call sees this
                    // emission's value, not the previous one.
                    metaGroupsVisible = state.isMetaGroupsVisible
                    updateMetaGroupVisibility(selectedMetaGroup)
                    // Recorded last so the banner collector can reapply visibility with the most
                    // recent group.
                    lastSelectedMetaGroup = selectedMetaGroup
                }
        }
    }

    private fun collectPromoAvailability() {
        launch {
            cyraZoPromoAvailabilityUseCase.getEligibleFlow().collect { available ->
                view?.setPromoAvailability(available)
            }
        }
    }

    private fun collectBannerVisibility() {
        launch {
            assetsBannerUseCase.observeVisibility().collect { visible ->
                view?.setBannerVisible(visible)
                // Banner changes reapply tab visibility using the shared flag from the latest
                // asset state.
                updateMetaGroupVisibility(lastSelectedMetaGroup)
            }
        }
    }

    private fun updateMetaGroupVisibility(selectedMetaGroup: Int) {
        // The group tabs show while there are two groups or more to choose among.
        if (!metaGroupsVisible) {
            // Visibility follows only metaGroupsVisible; the selectedMetaGroup argument does not
            // affect which branch runs.
            view?.hideMetaGroups()
        } else {
            view?.showMetaGroups()
        }
    }

    private fun trackAddFavorite(asset: Asset) {
        // Read at call time, so each event reports whichever meta group is selected when the user
        // acts.
        val i = assetsMetaGroupUseCase.selectedMetaGroup
        assetsAnalytics.trackAddAssetToFavorites(
            assetName = asset.name,
            from = i
        )
    }

    private fun trackRemoveFavorite(asset: Asset) {
        val i = assetsMetaGroupUseCase.selectedMetaGroup
        assetsAnalytics.trackRemoveAssetFromFavorites(
            assetName = asset.name,
            from = i
        )
    }

    private fun trackSelectAsset(asset: Asset) {
        val i = assetsMetaGroupUseCase.selectedMetaGroup
        assetsAnalytics.trackSelectAsset(
            assetName = asset.name,
            from = i
        )

    }

    private fun trackSelectAssetGroup() {
        val i = assetsMetaGroupUseCase.selectedMetaGroup
        assetsAnalytics.trackSelectAssetGroup(
           metaGroup = i
        )
    }

    companion object
}
