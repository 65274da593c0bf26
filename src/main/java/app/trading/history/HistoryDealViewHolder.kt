/*
 * Binds one history deal row. The binding is inflated through ViewBindingReflector unless one is
 * passed in, a click on the root reports bindingAdapterPosition to onItemClick, and bind copies
 * the HistoryDealVo fields into the views. Two aliases expose the same holder under other names.
 */
package app.trading.history

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.sollarel.HistoryDealVo
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemHistoryDealBinding
import ui.binding.ViewBindingReflector

class HistoryDealViewHolder(
    parent: ViewGroup,
    onItemClick: (position: Int) -> Unit,
    private val binding: AdapterItemHistoryDealBinding = ViewBindingReflector(AdapterItemHistoryDealBinding::class.java)
        .inflateBinding(
            layoutInflater = parent.context.layoutInflater(),
            parent = parent,
            attachToParent = false
        )
) : BaseDealViewHolder(binding.root) {
    init {
        // The position is read when the click happens, not at construction, so the callback
        // receives the row's current adapter position.
        binding.root.setOnClickListener {
            onItemClick(bindingAdapterPosition)
        }
    }

    fun bind(historyDealVo: HistoryDealVo) {
        historyDealVo.assetImageRequest.into(binding.dealBaseInfoView.dealIcon)
        binding.historyDealRoot.isClickable = historyDealVo.isClickable
        binding.dealBaseInfoView.dealAssetName.text = historyDealVo.assetName
        binding.dealBaseInfoView.dealIncome.text = historyDealVo.income
        binding.dealBaseInfoView.dealInvestment.text = historyDealVo.investment
        binding.dealBaseInfoView.dealIncome.setTextColor(historyDealVo.incomeDealColor)
        // The trend icon appears only when both the color and the angle are present, and the !!
        // calls rely on that check. Hiding the icon otherwise clears any trend state left by a
        // previously bound item.
        if (historyDealVo.trendDealColor != null && historyDealVo.rotationAngleTrend != null) {
            binding.dealBaseInfoView.dealTrend.isVisible = true
            binding.dealBaseInfoView.dealTrend.setColorFilter(historyDealVo.trendDealColor!!)
            binding.dealBaseInfoView.dealTrend.rotation = historyDealVo.rotationAngleTrend!!
        } else {
            binding.dealBaseInfoView.dealTrend.isVisible = false
        }
        binding.dealBaseInfoView.dealRate.text = historyDealVo.dealRate
        binding.dealEntryDate.text = historyDealVo.dealEntryDate
        binding.dealExitDate.text = historyDealVo.dealExitDate
        binding.dealRemarkTextView.text = historyDealVo.dealRemark
    }
}

/** The closed-deal row under the names the deal lists use. */
typealias ClosedDealViewHolder = HistoryDealViewHolder
/**
 * This is a further name for the same class, so code that uses either alias gets the same binding
 * behaviour.
 */
typealias HistoryItemViewHolder = HistoryDealViewHolder
