/*
 * Provides a numeric text field with increment and decrement buttons, and leaves the value rules
 * to a MellaRioController chosen from the field type attribute. Every text edit is forwarded to
 * the controller, and the buttons call its increment and decrement handlers. Losing focus hides
 * the keyboard and asks the controller to normalize the value. Styled attributes set the hint and
 * the initial text and create the controller before the text listener and the button handlers are
 * attached.
 */
package com.mimenex.trading.views.components.digit.field

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.contextutil.layoutInflater
import app.ui.hideKeyboard
import app.ui.extensions.requestFocusAndShowKeyboard
import com.mimenex.trading.databinding.ComponentMellaRioBinding
import mellario.MellaRioConfig
import mellario.MellaRioController
import mellario.FloatDigitPresenter
import mellario.IntDigitPresenter
import java.security.InvalidParameterException
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R

class MellaRio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewBindingReflector(ComponentMellaRioBinding::class.java).inflateBinding(
            layoutInflater(context), this, true
        )
    private lateinit var mellaRioController: MellaRioController

    val stringValue: String
        get() = binding.field.text.toString()

    /**
     * Taken from the controller rather than from the raw text; throws when the controller holds no
     * value.
     */
    val value: Number
        get() = mellaRioController.value!!

    /**
     * Moves the caret to the end so typing continues after the new text. Once the listener is
     * attached, this call also reaches the controller through afterTextChanged.
     */
    private fun setValue(value: String) {
        binding.field.setText(value)
        binding.field.setSelection(value.length)
    }

    /**
     * Uses toString, so 5 is shown as "5" and 2.5 as "2.5".
     */
    fun setValue(value: Number) {
        setValue(value.toString())
    }

    private fun setHint(hint: String) {
        binding.fieldHint.text = hint
    }

    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            mellaRioController.setText(s.toString())
        }
    }

    fun <T : Number> setConfig(mellaRioConfig: MellaRioConfig<T>) {
        mellaRioController!!.setConfig(mellaRioConfig)
    }

    /**
     * The type comes from attribute index 1: 0 selects integer handling and 1 floating-point. A
     * missing attribute defaults to -1, which throws.
     */
    private fun setFieldController(fieldType: Int) {
        mellaRioController = when (fieldType) {
            0 -> IntDigitPresenter(this)
            1 -> FloatDigitPresenter(this)
            else -> throw InvalidParameterException("Unknown filed type: $fieldType")
        }
    }

    fun setIncrementEnabled(isEnabled: Boolean) {
        binding.incrementButton.isEnabled = isEnabled
    }

    fun setDecrementEnabled(isEnabled: Boolean) {
        binding.decrementButton.isEnabled = isEnabled
    }

    fun refreshState() {
        mellaRioController!!.normalizeValue()
    }

    /**
     * Allows a decimal point but no sign flag, while the integer type below allows a minus sign
     * but no fraction.
     */
    fun setDecimalInputType() {
        binding.field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setIntegerInputType() {
        binding.field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        if (attrs != null) {
            val typed = context.obtainStyledAttributes(
                attrs, R.styleable.MellaRio, defStyleAttr, defStyleRes
            )
            // Attribute indices: 0 = hint, 1 = field type, 2 = value
            try {
                setHint(
                    typed.getString(
                        0
                    ) ?: ""
                )
                setValue(
                    typed.getString(
                        2
                    ) ?: ""
                )
                setFieldController(
                    typed.getInt(
                        1, -1
                    )
                )
            } finally {
                // Recycled in finally, so the typed array is released even when an unknown field
                // type throws.
                typed.recycle()
            }
        }
        // Attached only after the initial value is set, so that setText does not reach a
        // controller that is not yet assigned.
        binding.field.addTextChangedListener(textChangedListener)
        binding.incrementButton.setOnClickListener { mellaRioController!!.onIncrement() }
        binding.decrementButton.setOnClickListener { mellaRioController!!.onDecrement() }
    }

    init {
        initAttributes(context, attrs, defStyleAttr, defStyleRes)
        binding.fieldHint.setOnClickListener {
            binding.field.requestFocus()
            binding.field.requestFocusAndShowKeyboard()
        }
        // Normalization runs only when focus leaves the field, so a partly typed value stays
        // untouched while editing.
        binding.field.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.hideKeyboard()
                mellaRioController!!.onNormalize()
            }
        }
    }

    companion object
}
