/*
 * Views are wired in onViewCreated: two recyclers, the banner buttons, and two Compose banners
 * whose content is built from viewModelFactoryProvider, which onAttach injects beforehand. The
 * presenter then drives the screen through renderState and the visibility setters. Row, favorite
 * and meta-group taps come back from the adapters' callback objects into onAssetClick,
 * onClickAssetFavorite and onClickAssetsMetaGroup, which forward to the presenter. An asset pick
 * also carries the Args read from the arguments bundle.
 */
package com.mimenex.trading.modules.trading.assets

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.list.AssetsListAdapter
import app.assets.AssetSelectMode
import app.assets.AssetsComposables
import app.assets.AssetsStateVO
import app.di3.ScreenComponentProvider
import app.metagroup.adapter.MetaGroupViewHolderFactory
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentAssetsBinding
import com.nucleus.view.NucleusFragment
import compose.ext.provideViewModelFactoryProvider
import gardaZa.MetaGroup
import gardaZa.MetaGroupAdapter
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import viewmodel.factory.ViewModelFactoryHolder
import java.io.Serializable

/**
 * The asset picker: meta-group tabs, the asset rows with payout and status, the status banner and
 * the increased-profit banners. Picking a row adds or replaces a tab (by [Args.assetSelectMode]);
 * what it shows comes from [AssetsPresenter].
 */
class AssetsFragment : NucleusFragment<AssetsPresenter>(
    R.layout.fragment_assets,
    PresenterFactory { ScreenComponentProvider.requireValue().assetsPresenter() },
) {

    /** Set by the screen component in onAttach; the banners' view models come from it. */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val binding: FragmentAssetsBinding by FragmentViewBindingProperty { fragment: AssetsFragment ->
        BindFunctionReference(ViewBindingReflector(FragmentAssetsBinding::class.java)).invoke(fragment) as FragmentAssetsBinding
    }

    // Read on first use and cast to Args. It relies on newInstance having put an Args under
    // ARGS_KEY.
    private val args: Args by lazy { FragmentArgumentProvider(this, ARGS_KEY, null).invoke() as Args }

    // Both adapters live as long as the fragment and call back into it, so view recreation keeps
    // their lists.
    private val assetsAdapter = AssetsListAdapter(AssetClickReference(this), AssetFavoriteClickReference(this))
    private val metaGroupAdapter = MetaGroupAdapter(MetaGroupViewHolderFactory, MetaGroupClickReference(this))

    // viewModelFactoryProvider is lateinit and read by the banner content set up in onViewCreated.
    // onAttach comes earlier in the lifecycle, so injecting here fills it in before that read.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The asset rows scroll vertically, and the meta-group tabs scroll horizontally in normal
        // order (not reversed).
        binding.assetsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.assetsRecycler.adapter = assetsAdapter
        binding.assetGroupRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.assetGroupRecycler.adapter = metaGroupAdapter
        binding.banner.closeButton.setOnClickListener { presenter.onBannerClose() }
        binding.banner.upgradeButton.setOnClickListener { presenter.openAccountTab() }
        binding.cyraZoBannerView.setContent {
            viewModelFactoryProvider.provideViewModelFactoryProvider(AssetsComposables.assetsBannerLambda)
        }
        binding.cyraZoPromoBannerView.setContent {
            viewModelFactoryProvider.provideViewModelFactoryProvider(AssetsComposables.cashierBannerLambda)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    // Each state replaces both lists whole and sets all three header and label visibilities, so
    // one call brings the screen fully up to date.
    fun renderState(state: AssetsStateVO) {
        metaGroupAdapter.submitList(state.assetsMetaGroups)
        assetsAdapter.submitList(state.assetAdapterItems)
        binding.assetsHeader.profitLabel.isVisible = state.isPaymentRateHeaderVisible
        binding.assetsHeader.profitForVipLabel.isVisible = state.isPaymentRateForVipVisible
        binding.cfdOnDemoLabel.isVisible = state.isCfdOnDemoLabelVisible
    }

    // The promo banner's visibility is set on its own here, apart from renderState and
    // setBannerVisible.
    fun setPromoAvailability(isAvailable: Boolean) {
        binding.cyraZoPromoBannerView.isVisible = isAvailable
    }

    fun setBannerVisible(isVisible: Boolean) {
        binding.banner.root.isVisible = isVisible
    }

    fun hideMetaGroups() {
        binding.assetGroupRecycler.isVisible = false
    }

    fun showMetaGroups() {
        binding.assetGroupRecycler.isVisible = true
    }

    fun onAssetClick(ric: String) {
        presenter.selectAsset(ric, args.withConfigurationCorrections, args.assetSelectMode)
    }

    // The flag picks the call: true adds ric to favorites, false removes it.
    fun onClickAssetFavorite(ric: String, isFavorite: Boolean) {
        if (isFavorite) presenter.addToFavorites(ric) else presenter.removeFromFavorites(ric)
    }

    // Only the group's id goes on to the presenter.
    fun onClickAssetsMetaGroup(metaGroup: MetaGroup) {
        presenter.onMetaGroupSelected(metaGroup.id)
    }

    /** How the picked asset is applied: whether the configuration is corrected, and add or replace. */
    data class Args(
        val withConfigurationCorrections: Boolean,
        val assetSelectMode: AssetSelectMode,
    ) : Serializable

    companion object {
        private const val ARGS_KEY = "args"

        /**
         * Args is Serializable, so it can go into the arguments bundle as is and comes back when
         * the fragment is recreated.
         */
        fun newInstance(args: Args) = AssetsFragment().apply { arguments = bundleOf(ARGS_KEY to args) }
    }
}
