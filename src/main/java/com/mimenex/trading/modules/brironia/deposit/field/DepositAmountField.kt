/*
 * A FrameLayout that shows a deposit amount input, limits typed values with a range filter, and
 * reports each settled amount to a listener multiplied by 100. The constructor applies the styled
 * background colour and starts a text-change flow once the field is attached and a lifecycle owner
 * is found. bind pushes limits, text, error, icon and debounce delay from a view object into the
 * running flow and the views.
 */
package com.mimenex.trading.modules.brironia.deposit.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewDepositFieldBinding
import contextutil.layoutInflater
import app.deposit.dto.DepositAmountFieldVO
import app.deposit.dto.DepositAmountListener
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.lifecycle.RoundedDashStyleable
import app.text.styling.LongRangeInputFilter
import ui.textChanges
import ui.trimmedText

class DepositAmountField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBindingReflector<ViewDepositFieldBinding>(
        ViewDepositFieldBinding::class.java,
    ).inflateBinding(this.context.layoutInflater, this, true)

    /**
     * Fallback colour when the layout sets no depositAmountBackgroundColor.
     */
    @ColorInt private val defaultBackgroundColor = context.getColor(R.color.backgroundSurface)

    private val amountField get() = binding.depositAmountField
    private val amountInputLayout get() = binding.depositAmountRoot

    private val amountFilter = LongRangeInputFilter()

    private var inputDelay = 0L
    private var listener: DepositAmountListener? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            RoundedDashStyleable.DepositAmountField,
            0,
            0,
        ).apply {
            @ColorInt val backgroundColor = getColor(
                R.styleable.DepositAmountField_depositAmountBackgroundColor,
                defaultBackgroundColor,
            )
            amountInputLayout.boxBackgroundColor = backgroundColor

            // The TypedArray is recycled only after every attribute read from it.
            recycle()
        }

        amountField.filters = arrayOf(amountFilter)

        // The lifecycle owner is looked up through the view tree, so observation waits for
        // attachment when needed. The listener removes itself, so a later re-attach does not start
        // a second flow.
        if (amountField.isAttachedToWindow) {
            amountField.observeAmountChanges()
        } else {
            amountField.addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        amountField.removeOnAttachStateChangeListener(this)
                        view.observeAmountChanges()
                    }

                    override fun onViewDetachedFromWindow(view: View) {
                    }
                },
            )
        }
    }

    private fun View.observeAmountChanges() {
        // Without a lifecycle owner, nothing is observed and the listener is never called.
        val owner = findViewTreeLifecycleOwner() ?: return
        val const = owner.lifecycleScope ?: return

        amountField.textChanges()
            .distinctUntilChanged()
            .debounce { inputDelay }
            .map { amount ->
                // Empty input becomes zero and a leading zero is dropped
                when {
                    // Example: "" becomes "0", and "05" becomes "5" with the cursor at the end. A
                    // single "0" is kept because the length check needs more than one character.
                    amount.isEmpty() -> {
                        amountField.setText(ZERO_ANMOUNT)
                        amountField.setSelection(ZERO_ANMOUNT.length)
                    }
                    amount.length > 1 && amount.startsWith(ZERO_ANMOUNT) -> {
                        amountField.setText(amount.removePrefix(ZERO_ANMOUNT))
                        amountField.setSelection(amountField.length())
                    }
                }

                // Rereads the field so the corrected text, not the raw emission, is passed on.
                amountField.trimmedText()
            }
            .distinctUntilChanged()
            .onEach(::onAmountChanged)
            .launchIn(const)
    }

    private fun onAmountChanged(amount: String) {
        // Example: "25" is reported as 2500.
        listener?.onAmountChanged(amount.toLong() * 100)
    }

    fun bind(vo: DepositAmountFieldVO) {
        amountFilter.setRange(vo.amountLimits)

        // Text is replaced only when it differs, so echoing the user's own input causes no extra
        // text change.
        if (vo.amount != amountField.trimmedText())
            amountField.setTextKeepState(vo.amount)


        amountInputLayout.error = vo.errorMessage

        amountInputLayout.endIconDrawable = vo.currencyIcon

        this.inputDelay = vo.inputDelay
    }

    fun setOnAmountChangedListener(listener: DepositAmountListener) {
        this.listener = listener
    }

    companion object {
        private const val ZERO_ANMOUNT = "0"
    }
}
