/*
 * Shows the drawing-tool settings panel: it inflates its layout and wires each of its four buttons
 * to a presenter call. The presenter pushes state objects back through bindVo. bindVo toggles
 * visibility, animates the color button's tint towards the new color and swaps the thickness and
 * line-type icons when they are given.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.animation.IntAnimatedValue
import app.animation.DefaultIntAnimatedValue
import animation.animate
import ui.binding.ViewBindingReflector
import com.nucleus.view.MvpFrameLayout
import com.mimenex.trading.databinding.ViewDrawingToolsSettingsBinding
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import ui.setImageTint

class DrawingToolsSettingsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : MvpFrameLayout<DrawingToolsSettingsPresenter>(
    context, attributeSet, defStyle, {
        ScreenComponentProvider
            .requireValue()
            .drawingToolsSettingsPresenter()
    }
) {

    private val binding =
        ViewBindingReflector(ViewDrawingToolsSettingsBinding::class.java)
            .inflate(context.layoutInflater, this, true)

    // Created on the first bindVo call. It starts from black, so the first bound color fades in
    // from black over 300 ms.
    private val colorAnimator = lazy { createColorAnimator() }

    init {
        binding.colorButton.setOnClickListener { presenter.onColorClicked() }
        binding.thicknessButton.setOnClickListener { presenter.onThicknessClicked() }
        binding.lineTypeButton.setOnClickListener { presenter.onLineTypeClicked() }
        binding.deleteButton.setOnClickListener { presenter.onDeleteClicked() }
    }

    fun bindVo(vo: DrawingToolsSettingsVO) {
        isVisible = vo.isVisible

        // Each call animates from the current tint to vo.color. Every animated value is written
        // straight to the color button through setImageTint.
        colorAnimator.value.animate(vo.color)

        // A null icon leaves whatever image the button already shows, so a state object can update
        // the color alone without clearing either icon.
        vo.lineThicknessIcon?.let {
            binding.thicknessButton.setImageDrawable(it)
        }
        vo.lineTypeIcon?.let {
            binding.lineTypeButton.setImageDrawable(it)
        }
    }

    // Animates the tint of the color button towards the selected drawing color.
    private fun createColorAnimator(): IntAnimatedValue {
        return DefaultIntAnimatedValue(
            initialValue = Color.BLACK,
            defaultDurationMs = 300L,
            defaultInterpolator = DecelerateInterpolator(),
            updateListener = binding.colorButton::setImageTint
        )
    }

    companion object
}
