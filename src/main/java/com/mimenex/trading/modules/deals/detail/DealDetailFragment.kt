/*
 * Shows one deal from a DealDetailVO and lets the user copy its id. The deal uuid is passed
 * through newInstance's arguments and read lazily into the public dealId. The presenter fills the
 * screen through showDealDetail. Copying reads the text currently displayed, not the argument.
 */
package com.mimenex.trading.modules.deals.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.dealdetail.DealDetailVO
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDealDetailBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * A closed deal's details: asset, investment and earnings, entry day and time, duration and
 * income; the deal id can be copied. Filled by [DealDetailPresenter].
 */
class DealDetailFragment : NucleusFragment<DealDetailPresenter>(
    R.layout.fragment_deal_detail,
    PresenterFactory { ScreenComponentProvider.requireValue().dealDetailPresenter() },
) {

    private val binding: FragmentDealDetailBinding by FragmentViewBindingProperty { fragment: DealDetailFragment ->
        DealDetailBindReference(ViewBindingReflector(FragmentDealDetailBinding::class.java))
            .invoke(fragment) as FragmentDealDetailBinding
    }

    // Read lazily from the fragment's arguments under ARG_DEAL_ID, so it can only be read after
    // newInstance has set them.
    val dealId: String by lazy { DealArgumentProvider(this, ARG_DEAL_ID, null).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached before super.onViewCreated runs.
        binding.copyDetailsButton.setOnClickListener { copyDealId() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showDealDetail(vo: DealDetailVO) {
        with(binding) {
            // Inside with(binding), dealId is the text view, not the fragment's dealId property.
            dealId.text = vo.id
            assetName.text = vo.assetName
            investment.text = vo.investment
            earnings.text = vo.earnings
            date.text = vo.dealEntryDay
            entryDate.text = vo.dealEntryTime
            durationButton.text = vo.duration
            incomeButton.text = vo.income
        }
    }

    // Copies binding.dealId's displayed text. Before showDealDetail has run, that is whatever the
    // layout holds rather than the uuid from the arguments.
    private fun copyDealId() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.deal_id_clip_label), binding.dealId.text))
    }

    companion object {
        private const val ARG_DEAL_ID = "deal_id"

        /**
         * The only place that puts the uuid into the arguments, so create this screen through this
         * method.
         */
        fun newInstance(dealUuid: String) = DealDetailFragment().apply {
            arguments = bundleOf(ARG_DEAL_ID to dealUuid)
        }
    }
}
