/*
 * Shows what's-new previews in a RecyclerView that is fed PagingData submitted through
 * submitPagingData. The adapter's load states are collected by LoadStateAdapter for as long as the
 * view lives. setLoadState turns the refresh state into which of the progress bar, error view,
 * empty view and list are visible. onListScrollStateChanged and onMenuItemClicked turn scrolling
 * and menu items into presenter calls.
 */
package com.mimenex.trading.modules.whatsnew.previews

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.ScreenComponentProvider
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegationPagingAdapter
import app.whatsnew.ui.ListSpacingDecoration
import app.whatsnew.ui.WhatsNewPostPreviewAdapterDelegate
import app.whatsnew.ui.WhatsNewPostPreviewAdapterItem
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWhatsNewPostPreviewsBinding
import com.nucleus.view.NucleusFragment
import kotlinx.coroutines.launch
import presenters.PresenterFactory
import snackbar.showError
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The paged list of what's-new post previews: a tap opens the post, the posts seen whole once
 * scrolling stops are reported as viewed, and the toolbar's menu marks all posts read.
 */
class WhatsNewPostPreviewsFragment : NucleusFragment<WhatsNewPostPreviewsPresenter>(
    R.layout.fragment_whats_new_post_previews,
    PresenterFactory { ScreenComponentProvider.requireValue().whatsNewPostPreviewsPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: WhatsNewPostPreviewsFragment ->
        FragmentBindingReference(ViewBindingReflector(FragmentWhatsNewPostPreviewsBinding::class.java))
            .invoke(fragment) as FragmentWhatsNewPostPreviewsBinding
    }

    // Lazy, so presenter is first read when onViewCreated sets the adapter.
    private val adapter by lazy {
        DelegationPagingAdapter(WhatsNewPostPreviewAdapterDelegate(PostPreviewClickReference(presenter)))
    }

    /** Where the list was opened from, for analytics. */
    val sourceName: String by lazy { ArgumentValueLookup(this, ARG_FROM, null).invoke() as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedElementTransitionReference(this).invoke()
    }

    // The layout manager is set first because onListScrollStateChanged works only with this
    // LinearLayoutManager.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollStateListener(this))
        // Retry goes to the adapter, which retries the failed load, not to the presenter.
        binding.errorView.setOnRetryClickListener { adapter.retry() }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { adapter.loadStateFlow.collect(LoadStateAdapter(this@WhatsNewPostPreviewsFragment)) }
        // The provider is tied to viewLifecycleOwner and goes away with the view.
        // onMenuItemSelected returns true for every item, so each one counts as handled.
        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.whatsNewToolbar).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuInflater.inflate(R.menu.whats_new_post_previews, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                MenuItemClickReference(this@WhatsNewPostPreviewsFragment).invoke(menuItem)
                return true
            }
        }, viewLifecycleOwner)
        super.onViewCreated(view, savedInstanceState)
    }

    fun submitPagingData(pagingData: PagingData<DelegateItem>) {
        // Needs a live view, because viewLifecycleOwner throws when there is none.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    // Only the refresh state is read, so append and prepend errors change none of these views.
    // Loading with no items shows the progress bar over an empty list. Error shows only the error
    // view. NotLoading with no items shows only the empty view. Otherwise only the list shows.
    fun setLoadState(loadStates: CombinedLoadStates) {
        val refresh = loadStates.refresh
        val isEmpty = refresh is LoadState.NotLoading && adapter.itemCount == 0
        binding.progressBar.isVisible = refresh is LoadState.Loading && adapter.itemCount == 0
        binding.errorView.isVisible = refresh is LoadState.Error
        if (refresh is LoadState.Error) {
            binding.errorView.showError(R.string.unknown_error, R.string.try_again)
        }
        binding.emptyView.root.isVisible = isEmpty
        binding.recyclerView.isVisible = !isEmpty && refresh !is LoadState.Error
    }

    fun showError(@StringRes message: Int) {
        requireView().showError(message)
    }

    fun onMenuItemClicked(item: MenuItem) {
        if (item.itemId == R.id.markAllRead) presenter.refreshAll()
    }

    // Once scrolling stops, each post shown whole counts as viewed.
    fun onListScrollStateChanged(recyclerView: RecyclerView) {
        // Reports only once the list comes to rest, not while a fling is still moving.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        // NO_POSITION means no item is fully visible, for example a single post taller than the
        // screen, and then nothing is reported.
        if (first == RecyclerView.NO_POSITION) return
        // Items other than WhatsNewPostPreviewAdapterItem are skipped. For example, first 3 and
        // last 5 reports up to three ids, and the same ids again at the next idle.
        for (position in first..last) {
            (adapter.peek(position) as? WhatsNewPostPreviewAdapterItem)?.let { presenter.onPostViewed(it.id) }
        }
    }

    companion object {
        private const val ARG_FROM = "from"

        /**
         * sourceName reads ARG_FROM only from the arguments set here.
         */
        fun newInstance(from: String) = WhatsNewPostPreviewsFragment().apply {
            arguments = bundleOf(ARG_FROM to from)
        }
    }
}
