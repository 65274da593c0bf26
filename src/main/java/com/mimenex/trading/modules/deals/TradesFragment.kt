/*
 * Shows the deals of the selected meta group in a vertical list, with a horizontal strip of meta
 * groups above it. The presenter pushes content in through setDeals, setMetaGroups,
 * showEmptyTradesView and the two visibility setters, while the four state callbacks decide which
 * of the list, the empty view and the retry view is on screen. User actions go back to the
 * presenter through the deal adapter's callbacks, meta group taps, the scroll listener, the retry
 * view and the empty view's description. All of this is wired in onViewCreated before the base
 * class's onViewCreated runs.
 */
package com.mimenex.trading.modules.deals

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.deals.ComposeListHost
import app.deals.DealQueue
import app.di3.ScreenComponentProvider
import app.metagroup.adapter.MetaGroupViewHolderFactory
import app.sollarel.EmptyTradesVo
import app.tabs.TabScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTradesBinding
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import gardaZa.MetaGroup
import gardaZa.MetaGroupAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The trades tab: open and closed deals of the chosen meta group (options, CFD, DRT or a
 * tournament), loading more on scroll, with a retry view and an empty state. What it shows comes
 * from [TradesPresenter].
 */
class TradesFragment : LoadableContentFragment<TradesPresenter>(
    R.layout.fragment_trades,
    PresenterFactory { ScreenComponentProvider.requireValue().tradesPresenter() },
), TabScreen {

    /** The tab holder's toolbar title. */
    override val title: Flow<String?> get() = flowOf(getString(R.string.trades_tab_title))

    // The binding comes from the fragment's view through TradesBindReference and is cast to the
    // generated binding type.
    private val binding: FragmentTradesBinding by FragmentViewBindingProperty { fragment: TradesFragment ->
        TradesBindReference(ViewBindingReflector(FragmentTradesBinding::class.java)).invoke(fragment) as FragmentTradesBinding
    }

    // Created once per fragment, not per view. The sell button callback ignores which deal was
    // tapped, while close and history pass the deal's uuid on to the presenter.
    private val dealsAdapter = ComposeListHost(
        sellButtonClickListener = { presenter.onInfoClicked() },
        closeButtonClickListener = { uuid -> presenter.closeCfdDeal(uuid) },
        historyItemClickListener = { uuid -> presenter.openDealDetails(uuid) },
    )

    // Taps on a meta group reach the fragment through MetaGroupClickReference and then
    // onClickMetaGroup, which forwards them to the presenter.
    private val metaGroupAdapter = MetaGroupAdapter(MetaGroupViewHolderFactory, MetaGroupClickReference(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tradesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tradesRecyclerView.adapter = dealsAdapter
        // Receives the fragment itself, so loading more on scroll is driven from this screen.
        binding.tradesRecyclerView.addOnScrollListener(InfiniteScrollListener(this))
        binding.metaGroupRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.metaGroupRecycler.adapter = metaGroupAdapter
        // Retry goes to the presenter's resetMisaRex instead of repeating a single request.
        binding.tradesListErrorView.setOnRetryClickListener { presenter.resetMisaRex() }
        binding.emptyView.description.setOnClickListener { HelpCenterReference(presenter).invoke() }
        // Super runs last, so the adapters and listeners are already in place when the base class
        // starts.
        super.onViewCreated(view, savedInstanceState)
    }

    // Clearing the adapter here means the deals of a previous load or group are not shown again
    // when the list becomes visible.
    override fun onLoadingState() {
        binding.tradesListErrorView.hide()
        binding.emptyView.root.isVisible = false
        binding.tradesRecyclerView.isVisible = false
        dealsAdapter.clearDeals()
    }

    public override fun onDataState() {
        binding.tradesListErrorView.hide()
        binding.emptyView.root.isVisible = false
        binding.tradesRecyclerView.isVisible = true
    }

    override fun onEmptyState() {
        binding.tradesListErrorView.hide()
        binding.tradesRecyclerView.isVisible = false
        binding.emptyView.root.isVisible = true
    }

    // Only the error view stays visible, so a failed load never leaves old deals or an empty
    // message behind it.
    override fun onErrorState() {
        binding.tradesRecyclerView.isVisible = false
        binding.emptyView.root.isVisible = false
        binding.tradesListErrorView.show()
    }

    // Hands the whole queue to the adapter, which replaces what the list shows.
    fun setDeals(deals: DealQueue) = dealsAdapter.submitDeals(deals)

    // Fills only the texts and sub-views of the empty view. Its root becomes visible only through
    // onEmptyState.
    fun showEmptyTradesView(vo: EmptyTradesVo) {
        with(binding.emptyView) {
            icon.isVisible = vo.isIconVisible
            header.text = vo.headerText
            description.isVisible = vo.isDescriptionVisible
            description.text = vo.descriptionText
        }
    }

    fun setMetaGroups(metaGroups: List<MetaGroup>) = metaGroupAdapter.submitList(metaGroups)

    // Hides or shows the entire meta group bar, not single chips.
    fun setMetaGroupsVisible(isVisible: Boolean) {
        binding.metaGroupAppBarLayout.isVisible = isVisible
    }

    fun setLoadingVisible(isVisible: Boolean) {
        binding.dealsLoadingProgress.isVisible = isVisible
    }

    fun onClickMetaGroup(metaGroup: MetaGroup) = presenter.selectMetaGroup(metaGroup)
}
