/*
 * Custom view that inflates the trading-signal snackbar layout into itself and gets its presenter
 * from the screen component. It sends cancel clicks to the presenter and draws each value object
 * the presenter pushes through showSignal.
 */
package com.mimenex.trading.modules.trading.signals.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.databinding.ViewTradingSignalSnackbarBinding
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import app.signal.snackbar.TradingSignalSnackbarVO
import ui.setImageTint

class TradingSignalSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConnectionManager<TradingSignalSnackbarPresenter>(
    context,
    attrs,
    defStyle,
    presenterProvider = {
        ScreenComponentProvider.requireValue().tradingSignalSnackbarPresenter()
    }
) {

    // Inflating with attachToRoot true makes the layout this view's children during construction,
    // so the init block can already reach cancelButton.
    private val binding = ViewBindingReflector(ViewTradingSignalSnackbarBinding::class.java)
        .inflateBinding(this.context.layoutInflater, this, true)

    init {
        binding.content.buttonLayout.cancelButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    // Only the root's visibility depends on vo.isVisible. The labels and icon are rewritten on
    // every call, even when the root is hidden.
    fun showSignal(vo: TradingSignalSnackbarVO) {
        binding.tradingSignalSnackbarRoot.isVisible = vo.isVisible

        binding.content.header.trendLabel.text = vo.trendLabel
        binding.content.header.timerLabel.text = vo.timer

        binding.content.header.trendIcon.setImageResource(vo.trendIconRes)
        binding.content.header.trendIcon.setImageTint(vo.trendColor)
    }
}
