/*
 * Lists the drawing tools available for one asset, whose id arrives in the arguments, and shows
 * the line-limit text from a screen value object. A tap on a tool reaches the presenter with the
 * asset id through onDrawingToolClick, and the delete-all button passes the same id to
 * presenter.onAssetSelected. The presenter pushes new state through showDrawingTools.
 */
package com.mimenex.trading.modules.trading.drawing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import app.drawing.limit.DrawingToolsScreenVO
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.nucleus.view.NucleusFragment
import databinding.DrawingToolsBinding
import drawingtools.ui.DrawingToolAdapter
import drawingtools.ui.DrawingToolAdapterItem
import drawingtools.ui.DrawingToolItemDecoration
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The drawing tools of one asset: a list of tools to draw (a tap creates one through
 * [DrawingToolsPresenter.onDrawingToolClick]), the line-limit text and a "delete all" button.
 */
class DrawingToolsFragment : NucleusFragment<DrawingToolsPresenter>(
    R.layout.fragment_drawing_tools,
    PresenterFactory { ScreenComponentProvider.requireValue().drawingToolsPresenter() },
) {

    private val binding: DrawingToolsBinding by FragmentViewBindingProperty(
        ViewBindingReflector(DrawingToolsBinding::class.java)::bind
    )

    // Read lazily under ARG_ASSET_ID, so it needs the argument set by newInstance. It is first
    // read on a tap, not when the fragment is created.
    private val assetId: Int by lazy { ArgumentResolver(this, ARG_ASSET_ID, null).invoke() }

    // Created together with the fragment, before any view exists. Its click lambda calls back into
    // the fragment, which touches the presenter only when a tap happens.
    private val adapter = DelegationListAdapter(DrawingToolAdapter { item -> onDrawingToolClick(item) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // A new RecyclerView is inflated with each view, so the decoration added here is never
        // stacked twice on the same list.
        binding.recyclerView.addItemDecoration(DrawingToolItemDecoration(requireContext()))
        binding.deleteAllButton.setOnClickListener { presenter.onAssetSelected(assetId) }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showDrawingTools(vo: DrawingToolsScreenVO) {
        adapter.submitList(vo.drawingToolAdapterItems)
        binding.drawingToolsLimitLabel.text = vo.drawingToolsLimitText
    }

    internal fun onDrawingToolClick(item: DrawingToolAdapterItem) {
        presenter.onDrawingToolClick(item, assetId)
    }

    companion object {
        private const val ARG_ASSET_ID = "asset_id"

        fun newInstance(assetId: Int): DrawingToolsFragment =
            DrawingToolsFragment().apply { arguments = bundleOf(ARG_ASSET_ID to assetId) }

        /**
         * Forwards to onDrawingToolClick on the given fragment, which is the same path a tap in
         * the list takes.
         */
        internal fun callOnDrawingToolClick(fragment: DrawingToolsFragment, item: DrawingToolAdapterItem) =
            fragment.onDrawingToolClick(item)
    }
}
