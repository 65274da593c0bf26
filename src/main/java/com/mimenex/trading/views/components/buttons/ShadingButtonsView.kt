/*
 * Builds a primary and a secondary button over a shaded backdrop and sets them up once from XML
 * attributes. The init block reads visibility, text, shading colour and size, then applies the
 * size to both buttons and the colour to the gradient and solid views.
 */
package com.mimenex.trading.views.components.buttons

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewShadingButtonsBinding
import contextutil.layoutInflater
import contextutil.resolveColor
import app.lifecycle.RoundedDashStyleable
import ui.binding.ViewBindingReflector

class ShadingButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init so the binding already exists when init reaches the primaryButton and
     * secondaryButton getters, which read it.
     */
    private val binding: ViewShadingButtonsBinding =
        ViewBindingReflector(ViewShadingButtonsBinding::class.java).inflateBinding(context.layoutInflater, this, true)

    private val shadingColor = context.resolveColor(R.color.shadingColor)

    init {
        // Attributes are read by index: 0 is size, 1 and 2 are the visibility of the primary and
        // secondary buttons, 3 and 4 are their texts, and 5 is the shading colour. A missing
        // visibility flag means visible, and a missing text becomes empty.
        val typedArray = context.obtainStyledAttributes(attrs, RoundedDashStyleable.ShadingButtonsView, 0, 0)

        primaryButton.visibility = if (typedArray.getBoolean(1, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        secondaryButton.visibility = if (typedArray.getBoolean(2, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        primaryButton.text = typedArray.getString(3).orEmpty()
        secondaryButton.text = typedArray.getString(4).orEmpty()

        val customShadingColor = typedArray.getColor(5, shadingColor)
        setShadingColor(customShadingColor)

        val scaleInt = typedArray.getInteger(0, ScalableButton.ButtonSize.M.ordinal)
        // The integer must be a valid ButtonSize ordinal. With no attribute it falls back to M.
        val scale: ScalableButton.ButtonSize = ScalableButton.ButtonSize.entries[scaleInt]

        setScale(scale)
        typedArray.recycle()
    }

    val primaryButton get() = binding.primaryButton
    val secondaryButton get() = binding.secondaryButton
    val root: View get() = binding.root

    private fun setScale(scale: ScalableButton.ButtonSize) {
        primaryButton.setScale(scale)
        secondaryButton.setScale(scale)
    }

    private fun setShadingColor(color: Int) {
        // The gradient runs from colour 0, fully transparent, at the top to the shading colour at
        // the bottom. colorView is filled with the same colour.
        binding.gradientView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, color))
        binding.colorView.setBackgroundColor(color)
    }
}
