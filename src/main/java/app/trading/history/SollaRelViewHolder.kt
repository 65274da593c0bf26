/*
 * Fills one deal row from a SollaRelVo or an ActiveTournamentDealVo, writing into the base-info,
 * sell, progress-timer and closed sub-views through small private setters. The constructor
 * inflates the layout unless a binding is passed in, then wires the sell button. The full binders
 * set every field. The closed binders refresh only income, its color, time left and progress, so
 * icon, name, rate, trend and id still show whatever an earlier full bind wrote. Every bind ends
 * by passing the same value object to the ActiveDealViewHolder base.
 */
package app.trading.history

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import app.sollarel.SollaRelVo
import app.sollarel.ActiveTournamentDealVo
import app.asset.ImageRequest
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemActiveDealsBinBinding
import ui.binding.ViewBindingReflector

/**
 * The default binding is inflated against parent with attachToRoot false, so the view is not added
 * to parent here; its root and the closed sub-view's root go to the base constructor.
 */
class SollaRelViewHolder(
    parent: ViewGroup,
    sellButtonClickListener: () -> Unit,
    private val binding: AdapterItemActiveDealsBinBinding =
        ViewBindingReflector(AdapterItemActiveDealsBinBinding::class.java)
            .inflateBinding(parent.context.layoutInflater, parent, false)
) : ActiveDealViewHolder(binding.root, binding.closedView.root) {

    init {
        // The callback gets no deal or view, so the listener cannot tell which deal was tapped;
        // whoever supplies it must track that.
        binding.binSellView.sellButtonContainer.setOnClickListener { view ->
            sellButtonClickListener.invoke()
        }
    }

    private fun setProgress(progress: Int) {
        // Passing true asks the progress view to animate to the new value instead of jumping.
        binding.binProgressTimer.progressValue.setProgress(progress, true)
    }

    private fun setTimeLeft(time: String) {
        binding.binProgressTimer.progressText.setText(time)
    }

    /**
     * A null color skips the call, so the previous filter stays, and a reused row can keep the
     * trend color of an earlier deal.
     */
    private fun setTrendColor(@ColorInt color: Int?) {
        color?.let {
            binding.binBaseInfoView.dealTrend.setColorFilter(it)
        }
    }

    private fun loadIcon(imageRequest: ImageRequest) {
        imageRequest.into(binding.binBaseInfoView.dealIcon)
    }

    private fun setAssetName(assetName: String) {
        binding.binBaseInfoView.dealAssetName.setText(assetName)
    }

    /**
     * A null angle hides the trend arrow and leaves its old rotation untouched; for example 45f
     * shows the arrow turned 45 degrees.
     */
    private fun setTrendAngle(angle: Float?) {
        binding.binBaseInfoView.dealTrend.isVisible = angle != null
        angle?.let {
            binding.binBaseInfoView.dealTrend.rotation = it
        }
    }

    /**
     * One color is applied to the income text and to the closed view's label, value and check
     * icon; SRC_ATOP tints only the icon's drawn pixels.
     */
    private fun setIncomeColor(@ColorInt color: Int) {
        binding.binBaseInfoView.run {
            dealIncome.setTextColor(color)
        }

        binding.closedView.apply {
            label.setTextColor(color)
            incomeValue.setTextColor(color)
            iconCheck.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setRate(rate: String) {
        binding.binBaseInfoView.dealRate.setText(rate)
    }

    private fun setDealId(id: String) {
        binding.binSellView.dealId.setText(id)
    }

    /**
     * Investment is written to both sub-views so either state shows the same text.
     */
    private fun setInvestment(investment: String) {
        binding.binBaseInfoView.dealInvestment.setText(investment)
        binding.closedView.investmentValue.setText(investment)
    }

    /**
     * Like investment, income goes to both sub-views.
     */
    private fun setIncome(income: String) {
        binding.binBaseInfoView.dealIncome.setText(income)
        binding.closedView.incomeValue.setText(income)
    }

    fun bindActiveDeal(sollaRelVo: SollaRelVo) {
        loadIcon(sollaRelVo.assetImageRequest)
        setAssetName(sollaRelVo.assetName)
        setIncome(sollaRelVo.income)
        setInvestment(sollaRelVo.investments)
        setTrendAngle(sollaRelVo.rotationAngleTrend)
        setTrendColor(sollaRelVo.colorTrend)
        setRate(sollaRelVo.openRate)
        setIncomeColor(sollaRelVo.incomeDealColor)
        setTimeLeft(sollaRelVo.timeToEnd)
        setProgress(sollaRelVo.progress)
        setDealId(sollaRelVo.displayedId)
        super.bindClosedDeal(sollaRelVo)
    }

    /**
     * Partial refresh that leaves the other fields as the last full bind set them.
     */
    fun bindClosedDeal(sollaRelVo: SollaRelVo) {
        setIncome(sollaRelVo.income)
        setIncomeColor(sollaRelVo.incomeDealColor)
        setTimeLeft(sollaRelVo.timeToEnd)
        setProgress(sollaRelVo.progress)
        super.bindActiveDeal(sollaRelVo)
    }

    fun bindClosedTournamentDeal(activeTournamentDealVo: ActiveTournamentDealVo) {
        setIncome(activeTournamentDealVo.income)
        setIncomeColor(activeTournamentDealVo.incomeDealColor)
        setTimeLeft(activeTournamentDealVo.timeToEnd)
        setProgress(activeTournamentDealVo.progress)
        super.bindActiveDeal(activeTournamentDealVo)
    }

    fun bindTournamentDeal(activeTournamentDealVo: ActiveTournamentDealVo) {
        loadIcon(activeTournamentDealVo.assetImageRequest)
        setAssetName(activeTournamentDealVo.assetName)
        setIncome(activeTournamentDealVo.income)
        setInvestment(activeTournamentDealVo.investments)
        setTrendAngle(activeTournamentDealVo.rotationAngleTrend)
        setTrendColor(activeTournamentDealVo.colorTrend)
        setRate(activeTournamentDealVo.openRate)
        setIncomeColor(activeTournamentDealVo.incomeDealColor)
        setTimeLeft(activeTournamentDealVo.timeToEnd)
        setProgress(activeTournamentDealVo.progress)
        setDealId(activeTournamentDealVo.displayedId)
        super.bindClosedDeal(activeTournamentDealVo)
    }
}
