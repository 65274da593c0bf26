/*
 * A MaterialButton that applies one of four size presets. The text size is set at once from the
 * preset's dimension, while the height is stored and written into the layout params when the view
 * is attached. A preset can come from a styled attribute at construction or from setScale.
 */
package com.mimenex.trading.views.components.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.button.MaterialButton
import com.mimenex.trading.R
import contextutil.getDimensionPixelOffset
import contextutil.getDimensionPixelSize
import app.lifecycle.RoundedDashStyleable

open class ScalableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * -1 means no preset was chosen, so the height is left to the layout.
     */
    private var fixedHeight: Int = -1

    init {
        val a = context.obtainStyledAttributes(attrs, RoundedDashStyleable.ScalableButton, 0, 0)
        // Attribute 0 holds a ButtonSize ordinal; for example 2 selects M, and the default of -1
        // skips scaling.
        a.getInteger(0, -1).takeIf { it != -1 }?.let {
            setScale(ButtonSize.entries[it])
        }
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Update height
        if (fixedHeight != -1) {
            // Applied here because layout params may not exist before attaching; a setScale call
            // after attachment only changes the height on the next attach.
            layoutParams.height = fixedHeight
        }
    }

    fun setScale(scale: ButtonSize) {
        val textSize = getDimensionPixelSize(context, scale.textSizeRes)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        fixedHeight = getDimensionPixelOffset(context, scale.heightRes)
    }

    enum class ButtonSize(val textSizeRes: Int, val heightRes: Int) {
        XL(R.dimen.text_size_button_1, R.dimen.button_height_xl),
        L(R.dimen.text_size_button_2, R.dimen.button_height_l),
        M(R.dimen.text_size_button_3, R.dimen.button_height_m),
        S(R.dimen.text_size_button_4, R.dimen.button_height_s)
    }

    companion object

}
