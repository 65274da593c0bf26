/*
 * Shows a chosen string in a text field with a hint, and opens a picker through a SheetController
 * when the view is clicked. Subclasses provide the field and hint views and must call
 * applyAttributes once those views exist; it reads the hint and initial value from XML and
 * registers the click listener. Setting selectedValueIndex stores the index in the controller and
 * copies the matching value into the field, and every value change refreshes which hint is
 * visible.
 */
package com.mimenex.trading.views.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.lifecycle.FeatureConfig
import selectionspinner.SelectionSpinnerPresenter
import selectionspinner.SheetController

abstract class BaseSpinnerField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    protected abstract fun getField(): TextView
    protected abstract fun getFieldHint(): TextView
    protected open fun getEmptyFieldHint(): TextView? = null

    private var valueSelector: SheetController = SelectionSpinnerPresenter(this)

    val hint: String get() = getFieldHint().text.toString()
    var selectedValueIndex: Int
        get() = valueSelector.selectedIndex
        set(selectedValueIndex) {
            // The index is stored before the value is looked up, so the controller already holds
            // the new selection when the field text changes.
            valueSelector.selectedIndex = selectedValueIndex
            setValue(valueSelector.getValue(selectedValueIndex))
        }
    val value: String get() = getField().text.toString()

    fun setHint(hint: String) {
        getFieldHint().text = hint
        getEmptyFieldHint()?.text = hint
    }

    override fun onClick(view: View) {
        valueSelector.showPicker()
    }

    fun setAvailableValues(values: List<String>) {
        valueSelector.values = values
    }

    fun setOnValueChangeListener(onValueChangeListener: OnValueChangeListener?) {

    }

    fun setValue(value: String) {
        getField().text = value
        updateHintVisibility()
    }

    // While the field is empty, the empty-field hint (if any) replaces the regular hint.
    private fun updateHintVisibility() {
        val isFieldEmpty = getField().text.isEmpty()
        // The regular hint stays visible on an empty field when there is no empty-field hint, so
        // some hint is always shown.
        getFieldHint().isVisible = !isFieldEmpty || getEmptyFieldHint() == null
        getEmptyFieldHint()?.isVisible = isFieldEmpty
    }

    protected fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                FeatureConfig.RoundedDashStyleable.SpinnerField,
                defStyleAttr,
                defStyleRes
            )
            try {
                // Indices 0 and 1 are positions in the SpinnerField styleable array, read as hint
                // and initial value; a missing attribute becomes an empty string.
                setHint(typedArray.getString(0) ?: "")
                setValue(typedArray.getString(1) ?: "")
            } finally {
                typedArray.recycle()
            }
        }
        // Registered even when attrs is null, so a field built in code still opens the picker on
        // click.
        setOnClickListener(this)
    }

    interface OnValueChangeListener

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
