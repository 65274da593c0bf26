/*
 * Inflates the dense filled spinner layout into itself and hands its field and hint views to the
 * base spinner class, leaving the empty-field hint unset.
 */
package com.mimenex.trading.views.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.ComponentDenseFilledSpinnerFieldBinding
import ui.binding.ViewBindingReflector

class DenseFilledSpinnerField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseSpinnerField(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewBindingReflector(ComponentDenseFilledSpinnerFieldBinding::class.java)
            .inflateBinding(context.layoutInflater, this, true)

    override fun getField(): TextView = binding.field
    override fun getFieldHint(): TextView = binding.fieldHint

    /**
     * Runs after the binding initializer above, because applyAttributes calls setHint and
     * setValue, which read the bound views.
     */
    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }
}
