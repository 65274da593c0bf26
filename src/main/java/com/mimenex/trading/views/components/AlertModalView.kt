/*
 * Adds an icon, title, subtitle and two buttons on top of the close button and background that
 * ClosableLayout supplies. XML attributes fill the icon, texts and button labels once, during
 * construction. After that, callers use the public setters, or reach the two buttons directly to
 * attach listeners. Every setter writes straight into the inflated binding.
 */
package com.mimenex.trading.views.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.ComponentAlertModalViewBinding
import com.mimenex.trading.views.components.buttons.ProgressButton
import com.mimenex.trading.views.components.buttons.ScalableButton
import contextutil.layoutInflater
import lifecycle.FeatureConfig
import ui.setImageTint

/**
 * A modal dialog with title, subtitle, icon, and two buttons (negative/positive)
 */
class AlertModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ClosableLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the init block. Property initializers and init blocks run in source
     * order, so applyStyledAttributes would otherwise reach an uninitialized binding. The
     * superclass has already inflated its close layout by this point, so this content is attached
     * after it.
     */
    private val binding = ViewBindingReflector(ComponentAlertModalViewBinding::class.java).inflateBinding(
        this.context.layoutInflater(),
        this,
        true
    )

    init {
        applyStyledAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    // region: Public API
    /**
     * Gets the negative button instance
     */
    val negativeButton: ScalableButton
        get() = binding.modalNegativeButton

    /**
     * Gets the positive button instance
     */
    val positiveButton: ProgressButton
        get() = binding.modalPositiveButton

    /**
     * Sets the icon tint color
     */
    fun setIconTint(@ColorInt color: Int) {
        binding.modalIcon.setImageTint(color)
    }

    /**
     * Sets the modal subtitle
     */
    fun setSubTitle(text: String) {
        binding.modalSubTitle.text = text
    }

    /**
     * Toggles subtitle visibility
     */
    fun setSubTitleVisibility(isVisible: Boolean) {
        binding.modalSubTitle.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Sets the modal title
     */
    fun setTitle(text: String) {
        binding.modalTitle.text = text
    }
    // endregion

    // region: Private
    private fun applyStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Without an AttributeSet, such as when the view is built from code, nothing is styled and
        // defStyleAttr and defStyleRes are ignored, so the layout defaults stay.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(
            attrs,
            FeatureConfig.RoundedDashStyleable,
            defStyleAttr,
            defStyleRes
        )

        try {
            // Indices follow the styleable array: 0 is the icon, 2 the title, 1 the subtitle, 3
            // the negative label and 4 the positive label. An absent attribute returns null, which
            // keeps the layout default.
            typedArray.getDrawable(0)?.let { setIcon(it) }
            typedArray.getString(2)?.let { setTitle(it) }
            typedArray.getString(1)?.let { setSubTitle(it) }
            typedArray.getString(3)?.let { setNegativeButtonText(it) }
            typedArray.getString(4)?.let { setPositiveButtonText(it) }
        } finally {
            // This runs in finally so the TypedArray is released even if one of the setters
            // throws.
            typedArray.recycle()
        }
    }

    private fun setIcon(icon: Drawable) {
        binding.modalIcon.setImageDrawable(icon)
    }

    private fun setNegativeButtonText(text: String) {
        binding.modalNegativeButton.text = text
    }

    private fun setPositiveButtonText(text: String) {
        binding.modalPositiveButton.setText(text)
    }
    // endregion
}
