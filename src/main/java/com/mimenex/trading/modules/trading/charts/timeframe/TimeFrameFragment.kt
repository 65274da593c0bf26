/*
 * Shows the time-frame selector list and the blitz label from a screen value object that the
 * presenter builds, and sends taps on a list item back to the presenter. The presenter pushes
 * state through showChartState. After the adapter has applied the new list, that method calls back
 * restoreSelection, which can lead to selectIndex scrolling the list.
 */
package com.mimenex.trading.modules.trading.charts.timeframe

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.chart.timeframe.TimeFrameScreenVO
import app.di3.ScreenComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTimeFrameBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import selector.SelectorAdapterDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The candle time frames to choose from; a tap hands the item to
 * [TimeFramePresenter.onTimeFrameClick]. Once the list is shown, the selected one is scrolled to.
 */
class TimeFrameFragment : NucleusFragment<TimeFramePresenter>(
    R.layout.fragment_time_frame,
    PresenterFactory { ScreenComponentProvider.requireValue().timeFramePresenter() },
) {

    private val binding: FragmentTimeFrameBinding by FragmentViewBindingProperty { fragment: TimeFrameFragment ->
        TimeFrameBindingReference(ViewBindingReflector(FragmentTimeFrameBinding::class.java))
            .invoke(fragment) as FragmentTimeFrameBinding
    }

    // Built lazily on first access, which happens in onViewCreated, so the presenter handed to the
    // click reference is read at that point and not when the fragment is constructed.
    private val adapter by lazy { DelegationListAdapter(SelectorAdapterDelegate(TimeFrameClickReference(presenter))) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the adapter is already attached for anything the base
        // class starts there.
        binding.recyclerView.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
    }

    fun showChartState(vo: TimeFrameScreenVO) {
        binding.blitzLabel.isVisible = vo.isBlitzLabelVisible
        // restoreSelection runs in the submitList commit callback, after the diff is applied, so
        // any index it derives points into the new list and not the previous one.
        adapter.submitList(vo.timeFrameSelectorItems) { presenter.restoreSelection() }
    }

    fun selectIndex(index: Int) {
        binding.recyclerView.scrollToPosition(index)
    }
}
