/*
 * Shows an error message, an optional icon and a retry button. Its presenter comes from the main
 * component through ConnectionManager. Callers set the contents with showError, register a retry
 * callback, and toggle visibility with show and hide. showError never changes visibility itself.
 */
package com.mimenex.trading.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.databinding.ComponentTryAgainViewBinding
import contextutil.layoutInflater
import app.di3.MainComponentProvider

/**
 * A view that displays an error message with a retry button.
 */
class TryAgainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConnectionManager<TryAgainPresenter>(
    context,
    attrs,
    defStyleAttr,
    { createPresenter() }
) {

    private val binding = ViewBindingReflector(ComponentTryAgainViewBinding::class.java).inflateBinding(
        this.context.layoutInflater(),
        this,
        true
    )

    /**
     * A lambda that will be called when the user clicks on the "Try again" button.
     */
    private var onRetryClickListener: (() -> Unit)? = null

    init {
        // The listener field is read at click time, so a later setOnRetryClickListener takes
        // effect on the next click. With no listener set, the click does nothing.
        binding.tryAgainButton.setOnClickListener { onTryAgainClicked(this, it) }
    }

    /**
     * Displays error message.
     *
     * @param message error message.
     */
    fun showError(
        @StringRes message: Int,
        @StringRes buttonTitle: Int,
        @StyleRes textStyle: Int? = null,
        @DrawableRes iconRes: Int? = null
    ) {
        binding.errorTitle.setText(message)
        binding.tryAgainButton.setText(buttonTitle)
        // A null style keeps the current text appearance, while a null icon hides the icon, so
        // repeated calls don't keep an earlier icon.
        textStyle?.let { binding.errorTitle.setTextAppearance(it) }
        if (iconRes != null) {
            binding.errorIcon.setImageResource(iconRes)
            binding.errorIcon.isVisible = true
        } else {
            binding.errorIcon.isVisible = false
        }
    }

    fun show() {
        // The metric is reported only on a change from INVISIBLE or GONE. Calling show twice
        // reports once; show, hide, show reports twice.
        if (this.visibility != VISIBLE) {
            presenter.trackTryAgainScreen()
        }
        this.visibility = VISIBLE
    }

    fun setOnRetryClickListener(listener: (() -> Unit)?) {
        onRetryClickListener = listener
    }

    fun hide() {
        this.visibility = GONE
    }

    private companion object {
        private fun createPresenter(): TryAgainPresenter =
            MainComponentProvider.requireValue().getTryAgainPresenter()

        private fun onTryAgainClicked(view: TryAgainView, v: View) {
            view.onRetryClickListener?.invoke()
        }
    }
}
