/*
 * The binding is a nullable field, set in onViewCreated and cleared in onDestroyView. Each render
 * method therefore returns early while no view exists, and presenter calls made then are dropped,
 * not queued. Click listeners pass panel and button taps to the presenter. The presenter in turn
 * pushes panel state, the deal timer, the raised payout and error messages back.
 */
package com.mimenex.trading.modules.trading.bin

import alveVo.panel.AlveVoPanelControlsVO
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDealsBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import QualaVex.DealTimerVO
import snackbar.showError
import trading.profit.CyraZoAssetVO
import zalteRio.DealButtonsVO

/**
 * The FTT (binary options) trading panel under the chart: asset, expiration and investment of the
 * next deal, the up (call) and down (put) buttons with their income, the open blitz deal's timer
 * and the increased payout of the asset. Driven by [AlveVoPresenter].
 */
class AlveVoFragment : NucleusFragment<AlveVoPresenter>(
    R.layout.fragment_deals,
    PresenterFactory { ScreenComponentProvider.requireValue().alveVoPresenter() }
) {

    // Nullable because the fragment outlives its view; null whenever no view exists.
    private var binding: FragmentDealsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy shadows the field, so the code below works on a non-null binding.
        val binding = FragmentDealsBinding.bind(view).also { this.binding = it }
        binding.assetsLayout.setOnClickListener { presenter.showDemoNotice() }
        binding.investmentLayout.setOnClickListener { presenter.onPrepareTrade() }
        binding.createDealUpLayout.setOnClickListener { presenter.onCreateTrade() }
        binding.createDealDownLayout.setOnClickListener { presenter.onSubmitTrade() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view is held once the view is gone.
        binding = null
    }

    fun showPanelAndButtons(panels: AlveVoPanelControlsVO, buttons: DealButtonsVO) {
        // With no view, the whole render is skipped.
        val binding = binding ?: return
        val asset = panels.assetPanelVO
        binding.assetsLabel.text = asset.label
        binding.assetsName.text = asset.assetName
        binding.assetsLayout.isEnabled = asset.isEnabled

        val expiration = panels.expirationPanelVO
        binding.expirationLayout.isVisible = expiration.visible
        binding.expirationLabel.setText(expiration.expirationTitle)
        // Title and value fade separately, each by its own alpha from the view object.
        binding.expirationLabel.alpha = expiration.titleAlpha
        binding.expirationValue.text = expiration.expirationTime
        binding.expirationValue.alpha = expiration.valueAlpha

        val investment = panels.investmentPanelVO
        binding.investmentValue.text = investment.sum
        binding.investmentValue.alpha = investment.alpha
        binding.investmentLayout.isEnabled = investment.isSelectorEnabled

        // A disabled panel is covered, so neither deal button takes a tap.
        binding.createDealCover.isVisible = !panels.isEnabled
        // A button is enabled only when both the panel and the button's own flag allow it. For
        // example, an enabled panel with isDownButtonEnabled false leaves only the up button
        // active.
        binding.createDealUpLayout.isEnabled = panels.isEnabled && buttons.isUpButtonEnabled
        binding.createDealDownLayout.isEnabled = panels.isEnabled && buttons.isDownButtonEnabled
        binding.incomeUpValue.isVisible = buttons.isUpIncomeVisible
        binding.incomeUpValue.text = buttons.upButtonIncome
        binding.incomeDownValue.isVisible = buttons.isDownIncomeVisible
        binding.incomeDownValue.text = buttons.downButtonIncome
    }

    fun showDealTimer(timer: DealTimerVO) {
        val timerBinding = binding?.dealTimerRoot ?: return
        timerBinding.root.isVisible = timer.isTimerVisible
        // The Material indicator either animates to the new progress or jumps to it, as
        // isProgressAnimated says.
        timerBinding.dealProgressBar.setProgressCompat(timer.progress, timer.isProgressAnimated)
        timerBinding.dealProgressText.text = timer.progressText
        // The plain setTextSize(Float) on a TextView takes sp units.
        timerBinding.dealProgressText.textSize = timer.textSize
    }

    /** The raised payout of the current asset while it has one; nothing otherwise. */
    fun showCyraZoAsset(asset: CyraZoAssetVO?) {
        val binding = binding ?: return
        binding.assetsIncreasedValue.isVisible = asset != null
        // A rate of 85 shows "85%". A null asset hides the view and clears its text.
        binding.assetsIncreasedValue.text = asset?.let { "${it.increasedPaymentRate}%" }
    }

    fun showErrorMessage(@StringRes message: Int) {
        // Without a view the message is not shown.
        binding?.root?.showError(message)
    }
}
