/*
 * Binds one open CFD deal to a list row and runs a two-step close: the close button gives way to a
 * confirmation with yes and no, and yes reports the row's position to the supplied callback. bind
 * fills every field and then hides the confirmation. updatePayload itself refreshes only income,
 * its colour, close enablement and the superclass's active-deal state, leaving the confirmation as
 * it is. Income and investment text go to both the base info view and the closed view handed to
 * ActiveDealViewHolder.
 */
package app.trading.history

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.sollarel.ActiveCfdDeal
import app.asset.ImageRequest
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemActiveDealsCfdBinding
import ui.binding.ViewBindingReflector

class ActiveCfdDealViewHolder(
    parent: ViewGroup,
    closeButtonClickListener: (Int) -> Unit,
    private val binding: AdapterItemActiveDealsCfdBinding = ViewBindingReflector(
        AdapterItemActiveDealsCfdBinding::class.java
    ).inflateBinding(parent.context.layoutInflater(), parent, false)
): ActiveDealViewHolder(binding.root, binding.closedView.root) {

    init {
        // Sets the animated layout change that plays when the confirmation buttons appear or
        // vanish to 150 ms.
        binding.closeView.root.layoutTransition.setDuration(150)
        binding.closeView.closeButton.setOnClickListener {
            setConfirmationVisible(true)
        }
        binding.closeView.noButton.setOnClickListener {
            setConfirmationVisible(false)
        }
        binding.closeView.yesButton.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so it
            // follows the row if the list shifts.
            closeButtonClickListener(bindingAdapterPosition)
        }
    }

    private fun bindAssetName(name: String) {
        binding.baseInfoView.dealAssetName.text = name
    }

    /**
     * The close button and the confirmation group are mutually exclusive: true hides close and
     * shows the text, yes and no.
     */
    private fun setConfirmationVisible(visible: Boolean) {
        val views = binding.closeView
        views.closeButton.isVisible = !visible
        views.confirmationText.isVisible = visible
        views.yesButton.isVisible = visible
        views.noButton.isVisible = visible
    }

    private fun bindRate(rate: String) {
        binding.baseInfoView.dealRate.text = rate
    }

    private fun setTrendRotation(angle: Float) {
        binding.baseInfoView.dealTrend.rotation = angle
    }

    private fun bindInvestment(dealInvestment: String) {
        binding.baseInfoView.dealInvestment.text = dealInvestment
        binding.closedView.investmentValue.text = dealInvestment
    }

    private fun setTrendColor(color: Int) {
        binding.baseInfoView.dealTrend.setColorFilter(color)
    }

    /**
     * SRC_ATOP keeps the check icon's shape and alpha while replacing its colour with the income
     * colour.
     */
    private fun bindIncomeColor(incomeDealColor: Int) {
        binding.baseInfoView.dealIncome.setTextColor(incomeDealColor)

        val closedView = binding.closedView

        closedView.label.setTextColor(incomeDealColor)
        closedView.incomeValue.setTextColor(incomeDealColor)
        closedView.iconCheck.setColorFilter(incomeDealColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun bindIcon(imageRequest: ImageRequest) {
        val dealIcon = binding.baseInfoView.dealIcon
        imageRequest.into(dealIcon)
    }

    private fun bindIncome(dealIncome: String) {
        binding.baseInfoView.dealIncome.text = dealIncome
        binding.closedView.incomeValue.text = dealIncome
    }

    /**
     * The no button is left enabled, so the user can still back out of an open confirmation while
     * closing is disabled.
     */
    private fun setCloseEnabled(enabled: Boolean) {
        binding.closeView.run {
            closeButton.isEnabled = enabled
            yesButton.isEnabled = enabled
        }
    }

    fun bind(activeCfdDealVo: ActiveCfdDeal) {
        bindIcon(activeCfdDealVo.assetImageRequest)
        bindAssetName(activeCfdDealVo.assetName)
        bindIncome(activeCfdDealVo.income)
        bindInvestment(activeCfdDealVo.investment)
        setTrendRotation(activeCfdDealVo.rotationAngleTrend)
        setTrendColor(activeCfdDealVo.colorTrend)
        bindRate(activeCfdDealVo.openRate)
        bindIncomeColor(activeCfdDealVo.incomeDealColor)

        bindClosedDeal(activeCfdDealVo)
        setCloseEnabled(activeCfdDealVo.isCloseEnabled)

        // The confirmation is reset last, so a recycled row never shows a confirmation left over
        // from the previous deal.
        setConfirmationVisible(false)
    }

    fun updatePayload(activeCfdDealVo: ActiveCfdDeal) {
        bindIncome(activeCfdDealVo.income)
        bindIncomeColor(activeCfdDealVo.incomeDealColor)
        setCloseEnabled(activeCfdDealVo.isCloseEnabled)
        bindActiveDeal(activeCfdDealVo)
    }

    companion object {
        const val ITEM_PADDING = 8
    }
}
