/*
 * Shows two lists: the meta groups on top and the indicators of the chosen group below. Tapping a
 * group asks the presenter to refresh for that group's id, and the presenter answers through
 * showIndicators, setIndicatorsVisible and setEmptyStateVisible. Row taps arrive as adapter
 * positions; each handler looks the row up in indicatorAdapter.items and casts it to the type its
 * action expects. An add tap therefore needs an AvailableIndicatorVO at that position, and edit,
 * toggle and remove need an ActiveIndicatorVO, or the cast throws.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.chart.indicators2.TimeFrame
import app.di3.ScreenComponentProvider
import app.indicator.AvailableIndicatorVO
import app.indicators.ActiveIndicatorVO
import app.metagroup.adapter.MetaGroupViewHolderFactory
import com.google.android.material.snackbar.Snackbar
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentIndicatorsListBinding
import com.nucleus.view.NucleusFragment
import gardaZa.MetaGroup
import gardaZa.MetaGroupAdapter
import indicators.IndicatorAdapter
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The indicators sheet: the meta groups (available / active) on top and the indicators of the
 * selected group below. Available ones are added, active ones edited, hidden/shown and removed,
 * all through [IndicatorsPresenter].
 */
class IndicatorsFragment : NucleusFragment<IndicatorsPresenter>(
    R.layout.fragment_indicators_list,
    PresenterFactory { ScreenComponentProvider.requireValue().indicatorsPresenter() },
) {

    private val binding: FragmentIndicatorsListBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentIndicatorsListBinding::class.java)::bind
    )

    // Both adapters belong to the fragment rather than the view, so they outlive a view rebuild
    // and are reattached in onViewCreated.
    private val indicatorAdapter = IndicatorAdapter(
        ::onClickAvailableIndicator,
        ::onEditIndicatorClick,
        ::onToggleIndicatorVisibilityClick,
        ::onRemoveIndicatorClick,
    )

    private val metaGroupAdapter = MetaGroupAdapter(MetaGroupViewHolderFactory, ::onClickIndicatorsMetaGroup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.indicatorsRecycler.adapter = indicatorAdapter
        binding.indicatorsGroupRecycler.adapter = metaGroupAdapter
        super.onViewCreated(view, savedInstanceState)
    }

    fun showIndicators(indicators: List<TimeFrame>) {
        // The whole list is replaced and every row rebound; no diff is made.
        indicatorAdapter.items.clear()
        indicatorAdapter.items.addAll(indicators)
        indicatorAdapter.notifyDataSetChanged()
    }

    fun setIndicatorsVisible(isVisible: Boolean) {
        binding.indicatorsRecycler.isVisible = isVisible
    }

    fun setEmptyStateVisible(isVisible: Boolean) {
        binding.emptyIndicatorsView.root.isVisible = isVisible
    }

    fun showMetaGroups(metaGroups: List<MetaGroup>) {
        metaGroupAdapter.submitList(metaGroups)
    }

    fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    fun onClickAvailableIndicator(position: Int) {
        // The item is read by position from the same list that showIndicators filled, so the
        // position must still be valid for that list.
        val item = indicatorAdapter.items[position] as AvailableIndicatorVO
        presenter.addIndicator(item.key)
    }

    fun onEditIndicatorClick(position: Int) {
        val item = indicatorAdapter.items[position] as ActiveIndicatorVO
        // Key and id together tell the presenter which indicator type's settings page to open and
        // which instance it edits.
        presenter.openIndicatorSettings(item.key, item.id)
    }

    fun onToggleIndicatorVisibilityClick(position: Int) {
        val item = indicatorAdapter.items[position] as ActiveIndicatorVO
        presenter.toggleIndicatorVisibility(item.id)
    }

    fun onRemoveIndicatorClick(position: Int) {
        val item = indicatorAdapter.items[position] as ActiveIndicatorVO
        presenter.removeIndicator(item.id)
    }

    fun onClickIndicatorsMetaGroup(metaGroup: MetaGroup) {
        // Only the group id goes to the presenter; the new list comes back through showIndicators.
        presenter.refreshIndicators(metaGroup.id)
    }
}
