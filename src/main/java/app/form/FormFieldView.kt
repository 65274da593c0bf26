/*
 * Shows one conversation form field as a label over an EditText and keeps a FieldState as the
 * single source of what it shows. The owner pushes changes through update, which maps the current
 * state to a new one and redraws the label, colours, hint, input type and text. Typing and
 * choosing an option go the other way: the view copies the field's state with the new value,
 * stores it, then calls the field's callbacks. The stored state must be set before those callbacks
 * run, so an update they trigger builds on the new value.
 */
package app.form

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.resourceids.ResourceIds
import app.resourceids.StateUpdater

/**
 * One field of a conversation form: its label and an input. Text and e-mail fields are typed in; a select field
 * opens the list of its options. Changes go to the field's own callbacks.
 */
class FormFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), StateUpdater<FieldState<*>> {

    /**
     * A placeholder text field until the first update replaces it, so the listeners always have a
     * state to read.
     */
    private var fieldState: FieldState<*> = FieldState.TextField<Unit>(normalize = {})
    private val labelView = TextView(context).apply { id = ResourceIds.formFieldLabel }
    private val inputView = EditText(context).apply { id = ResourceIds.formFieldInput }

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Fires for the user's typing and for setText in update and chooseOption; onTextEntered
        // ignores text equal to the stored value, so redraws report nothing.
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onTextEntered(s?.toString().orEmpty())
        })
        inputView.setOnFocusChangeListener { _, hasFocus ->
            when (val field = fieldState) {
                is FieldState.TextField<*> -> field.onFieldFocusChanged(hasFocus)
                is FieldState.EmailField<*> -> field.onFieldFocusChanged(hasFocus)
                is FieldState.SelectField<*> -> field.onFieldFocusChanged(hasFocus)
            }
        }
        // Only a select field reacts to a tap; text and e-mail fields just take focus.
        inputView.setOnClickListener { (fieldState as? FieldState.SelectField<*>)?.let(::chooseOption) }
    }

    /**
     * The updater gets the current state, so callers change only what they need, for example its
     * colours.
     */
    override fun update(renderingUpdate: (FieldState<*>) -> FieldState<*>) {
        fieldState = renderingUpdate(fieldState)
        val input = fieldState.state
        labelView.text = input.label
        // A colour of 0 means none was set, so the view keeps its theme colour.
        if (input.labelTextColor != 0) labelView.setTextColor(input.labelTextColor)
        if (input.inputTextColor != 0) inputView.setTextColor(input.inputTextColor)
        inputView.hint = input.placeholder
        val select = fieldState is FieldState.SelectField<*>
        // A select field is not focusable by touch and uses TYPE_NULL, so a tap becomes a click
        // that opens the options and no keyboard appears.
        inputView.isFocusableInTouchMode = !select
        inputView.inputType = if (select) InputType.TYPE_NULL else fieldState.inputType
        val text = shownText(input)
        // Setting equal text would still fire the watcher and move the cursor to the start, so it
        // is set only when it differs.
        if (inputView.text.toString() != text) inputView.setText(text)
    }

    /** True when the value passes the field's rules; otherwise the input shows why. */
    fun validate(): Boolean {
        val error = when (val input = fieldState.state) {
            is FormField.Text -> input.text.orEmpty().let {
                // A blank value always fails, even with a minimum length of 0; with minLength 2
                // and maxLength 5, "abcdef" (6) fails and "abc" passes.
                if (it.isBlank() || it.length < input.minLength || it.length > input.maxLength) input.label else null
            }
            is FormField.Email -> input.email.orEmpty().let {
                if (Patterns.EMAIL_ADDRESS.matcher(it).matches()) null else input.label
            }
            is FormField.Select -> if (input.select.isEmpty()) input.label else null
        }
        // The field's label is the error text; null clears any earlier error.
        inputView.error = error
        return error == null
    }

    private fun shownText(input: FormField): String = when (input) {
        is FormField.Text -> input.text.orEmpty()
        is FormField.Email -> input.email.orEmpty()
        is FormField.Select -> input.select.joinToString { it.label }
    }

    /**
     * A select field's text is set from its chosen option in chooseOption, so text changes of a
     * select field are ignored here.
     */
    private fun onTextEntered(text: String) {
        when (val field = fieldState) {
            is FieldState.TextField<*> -> if (field.state.text.orEmpty() != text) {
                val input = field.state.copy(text = text)
                fieldState = field.copy(state = input)
                field.onStateChanged(input)
                field.onTextChanged(text)
            }
            is FieldState.EmailField<*> -> if (field.state.email.orEmpty() != text) {
                val input = field.state.copy(email = text)
                fieldState = field.copy(state = input)
                field.onStateChanged(input)
                field.onEmailChanged(text)
            }
            is FieldState.SelectField<*> -> Unit
        }
    }

    private fun chooseOption(field: FieldState.SelectField<*>) {
        val options = field.state.options
        AlertDialog.Builder(context)
            .setTitle(field.state.label)
            .setItems(options.map { it.label }.toTypedArray()) { _, which ->
                val chosen = listOf(options[which])
                // The option list allows one choice, so the selection is always a list of exactly
                // one option.
                val input = field.state.copy(select = chosen)
                fieldState = field.copy(state = input)
                // The state is stored before setText, so the watcher's call to onTextEntered sees
                // a select field and does nothing.
                inputView.setText(shownText(input))
                field.onStateChanged(input)
                field.onSelected(chosen)
                field.onCheckMarkPressed()
            }
            .show()
    }
}
