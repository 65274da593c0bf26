/*
 * Renders a step-by-step conversation form. Each update swaps in a new rendering and rebuilds the
 * field list from scratch, then either restores the fields saved under the current form id or
 * shows only the first field. Further fields are appended one at a time by addField when the user
 * advances through the keyboard's next action, the send button or a field's dismiss callback. Each
 * new field wires its own advance action to add the one after it. The values list mirrors the
 * fields by index, and the send button becomes a submit button only once the last field has been
 * added.
 */
package app.form

import AvafI3rYoavDSd3KY73JFg6S.AppResourceIdsSecondary
import app.resourceids.ExtendedResourceIds
import app.resourceids.LayoutResources
import app.resourceids.ResourceIds
import app.resourceids.StateUpdater
import app.resourceids.StringResources
import app.ui.extensions.requestFocusAndShowKeyboard
import app.ui.extensions.resolveThemeColor
import app.ui.extensions.setRoundedBorderBackground
import app.ui.extensions.withAlphaFactor
import zendesk.core.ui.android.internal.xml.postDelayRequestFocusByAccessibilityEventWhenAccessibilityRunning
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.form.DisplayedField

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Callers change this view only through update, which rebuilds every child field view; the
 * optional constructor arguments go straight to FrameLayout.
 */
internal class ConversationFormView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs, defStyleRes),
    StateUpdater<ConversationFormRendering<T>> {

    /**
     * Callbacks and closures read this property rather than a captured copy, so closures created
     * before an update see the newer rendering once update replaces it.
     */
    private var rendering: ConversationFormRendering<T> = ConversationFormRendering()
    /**
     * Refilled from a resource by getTheFormBorderAlpha on each update, before the border is
     * drawn.
     */
    private var borderAlpha: Float = 0f
    /**
     * Holds one entry per field state, indexed like fieldsStates; it is refilled in update,
     * written by the value callbacks, and copied with toList on submit so later edits do not
     * change the submitted list.
     */
    private val values: MutableList<T> = mutableListOf()
    /**
     * The duplicate check in addField treats position i in this list as field i, which holds when
     * fields are added in index order.
     */
    private val fieldViews: MutableList<FormFieldView> = mutableListOf()

    private val fieldContainer: LinearLayout
    private val sendButton: ButtonView
    private val formLayout: LinearLayout
    private val progressText: TextView

    /**
     * All four ids must exist in the inflated layout, since each lookup is stored in a non-null
     * property.
     */
    init {
        inflate(context, LayoutResources.conversationFormLayout, this)
        fieldContainer = findViewById(ResourceIds.formFieldsContainer)
        sendButton = findViewById(ResourceIds.formSubmitButton)
        formLayout = findViewById(ResourceIds.formLayout)
        progressText = findViewById(ResourceIds.formProgressText)
    }

    /**
     * Calls validate on every field with no short-circuit, so each field refreshes its own state;
     * the result is true when every field passes, and also when the list is empty.
     */
    private fun allFieldsValid(): Boolean =
        fieldViews.filter { it.validate() }.containsAll(fieldViews)

    /**
     * The zero-based index is shown one-based: index 2 of 5 fields formats as 3 and 5, in the
     * progress color at 65% alpha.
     */
    private fun updateProgressText(fieldIndex: Int, fields: Int) {
        val textColor = rendering.style.progressColor.withAlphaFactor(0.65f)
        progressText.setTextColor(textColor)
        progressText.text = resources.getString(
            StringResources.progressFormat,
            fieldIndex + 1,
            fields
        )
    }

    /**
     * The display step normally adds the field at fieldIndex; when that index is past the last
     * field nothing is added and nothing is focused.
     */
    private fun runAndFocusField(fieldIndex: Int, displayFieldView: () -> Unit) {
        displayFieldView()
        fieldViews.getOrNull(fieldIndex)?.let { hideFieldKeyboard(it) }
    }

    private fun hideFieldKeyboard(fieldView: FormFieldView) {
        fieldView.findViewById<EditText>(ResourceIds.formFieldInput)?.requestFocusAndShowKeyboard()
    }

    // Reports the field as displayed when it was not restored from saved form results.
    private fun DisplayedField?.reportDisplayedField(currentIndex: Int, formId: String) {
        if (this == null) {
            rendering.onMissingField.invoke(DisplayedField(currentIndex), formId)
        }
    }

    /**
     * Makes both the keyboard's next action and the send button call next for this field, but only
     * when every field validates.
     */
    private fun setNextEditorAction(index: Int, next: () -> Unit) {
        fieldViews.getOrNull(index)?.let { fieldView ->
            fieldView.findViewById<EditText>(ResourceIds.formFieldInput)?.let { editText ->
                if (editText.inputType != InputType.TYPE_TEXT_VARIATION_FILTER) {
                    editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                    editText.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT && allFieldsValid()) {
                            next.invoke()
                            false
                        } else {
                            false
                        }
                    }
                }
            }
        }

        // Runs for each added field, so the button's click always runs the next of the most
        // recently added field until updateSendButton overwrites it for the last one.
        sendButton.render {
            it.toBuilder()
                .onClick {
                    if (allFieldsValid()) {
                        next.invoke()
                    }
                    // Runs even when validation fails, moving focus to the input of the last field
                    // currently shown.
                    hideFieldKeyboard(fieldViews.last())
                }
                .build()
        }
    }

    /**
     * The guards let repeated calls do nothing: a position already filled, or an index at or past
     * numberOfFields, returns unchanged. For field 1 of 3, fieldIndex is 2 and isLastField is
     * false; for field 2 of 3, isLastField is true.
     */
    private fun addField(
        currentIndex: Int,
        displayedField: DisplayedField? = null,
        numberOfFields: Int
    ) {
        if (fieldViews.getOrNull(currentIndex) != null) return
        if (currentIndex >= numberOfFields) return

        val fieldIndex = currentIndex + 1

        val isLastField = currentIndex == numberOfFields - 1
        val formFieldView = FormFieldView(context)
        formFieldView.update {
            // currentIndex is in range because of the guard above and because callers pass
            // fieldsStates.size as numberOfFields; the value callbacks write into values at this
            // same index.
            rendering.fieldsStates[currentIndex]
                .withFieldTracking(currentIndex, rendering.formId, rendering.onMissingField)
                .withColors(
                    strokeColor = rendering.style.strokeColor,
                    progressColor = rendering.style.progressColor,
                    backgroundColor = rendering.style.backgroundColor,
                    disableBorderColor = rendering.style.borderColor,
                    accentColor = rendering.style.accentColor,
                    focusColor = rendering.style.focusColor
                )
                .withStoredValue(
                    currentIndex,
                    rendering.onMissingField,
                    rendering.formId,
                    onValueChanged = { value ->
                        values[currentIndex] = value
                        rendering.onValuesChanged.invoke(values)
                    }
                )
                .withSelectOptions(
                    onSelectOptionsApplied = { _ ->
                        fieldViews.getOrNull(fieldIndex)?.let { hideFieldKeyboard(it) }
                    }
                )
                .onFocus(rendering.onFocus)
                .onNormalizeValue(displayedField) { value -> values[currentIndex] = value }
                .onDismiss(interceptor = {
                    if (isLastField) {
                        // The following addField call then returns at once, because for the last
                        // field fieldIndex equals numberOfFields.
                        fieldViews.getOrNull(currentIndex)?.clearFocus()
                    }
                    runAndFocusField(fieldIndex) {
                        addField(
                            fieldIndex,
                            numberOfFields = numberOfFields
                        )
                    }
                })
        }

        // The view is added only after it is configured, so its list position matches
        // currentIndex.
        fieldViews.add(formFieldView)
        fieldContainer.addView(
            formFieldView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = resources.getDimensionPixelSize(ExtendedResourceIds.fieldSpacing)
            }
        )
        // Advancing adds the next field and, unless this field was restored from saved results,
        // reports the next index through onMissingField.
        setNextEditorAction(currentIndex) {
            runAndFocusField(fieldIndex) {
                addField(fieldIndex, numberOfFields = numberOfFields)
            }
            displayedField.reportDisplayedField(fieldIndex, rendering.formId)
        }
        // Runs for every field, but only the last one switches the button to submit, replacing the
        // next action set just above.
        updateSendButton(isLastField)
        updateProgressText(currentIndex, numberOfFields)
    }

    /**
     * Needs at least one field view. The send action clicks the button, so it follows whichever
     * click handler the button holds at that moment.
     */
    private fun setSubmitOnLastField() {
        val lastField = fieldViews.last()
        val lastEditText =
            lastField.findViewById<EditText>(ResourceIds.formFieldInput)
        lastEditText.imeOptions = EditorInfo.IME_ACTION_SEND
        lastEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendButton.performClick()
                true
            } else {
                false
            }
        }
    }

    /**
     * Resolves resource references, then stores the resource's float value as the border alpha.
     */
    private fun getTheFormBorderAlpha() {
        TypedValue().let {
            resources.getValue(ExtendedResourceIds.formBorderAlpha, it, true)
            borderAlpha = it.float
        }
    }

    /**
     * True only when results exist for the current form id and hold at least one field.
     */
    private fun hasSavedFields(): Boolean {
        return rendering.formResults.containsKey(rendering.formId) &&
            rendering.formResults[rendering.formId]?.fields?.isNotEmpty() == true
    }

    private fun updateSendButton(enableSendActionButton: Boolean) {
        if (enableSendActionButton) {
            sendButton.render { button ->
                button.toBuilder()
                    .onClick {
                        // Submits a snapshot of the values and clears focus from every field. When
                        // invalid and not loading, focus moves to the first field that fails
                        // validation.
                        if (allFieldsValid()) {
                            rendering.onSubmit.invoke(values.toList())
                            fieldViews.forEach {
                                it.clearFocus()
                            }
                        } else if (!rendering.style.isLoading) {
                            hideFieldKeyboard(fieldViews.first { !it.validate() })
                        }
                    }
                    .withState {
                        it.copy(
                            label = resources.getString(StringResources.sendButtonText),
                            isButtonLoading = rendering.style.isLoading
                        )
                    }
                    .build()
            }
            setSubmitOnLastField()
        }
    }

    private fun showFormAndFocusFirst() {
        // Saved fields are restored only when the style is not clickable; otherwise the form
        // restarts from field 0 even if results exist.
        if (hasSavedFields() && !rendering.style.isClickable) {
            restoreSavedFields()
        } else {
            addField(
                0,
                numberOfFields = rendering.fieldsStates.size
            )
        }

        // Moves accessibility focus to the first field's label after 500 ms.
        fieldViews.firstOrNull()?.run {
            findViewById<TextView>(ResourceIds.formFieldLabel)?.run {
                postDelayRequestFocusByAccessibilityEventWhenAccessibilityRunning(
                    this@ConversationFormView.context,
                    500L
                )
            }
        }
    }

    /**
     * Only results whose formId matches are used; each saved field is added at its recorded index,
     * and re-adding an occupied position is ignored by addField's guard.
     */
    private fun restoreSavedFields() {
        rendering.formResults.forEach { (_, formResults) ->
            if (formResults.formId == rendering.formId) {
                formResults.fields.forEach { (_, displayedField) ->
                    addField(
                        displayedField.index,
                        displayedField,
                        numberOfFields = rendering.fieldsStates.size
                    )
                }
            }
        }
        // Validating after restoring makes every restored field show its validation state at once.
        fieldViews.forEach { field -> field.validate() }
    }

    /**
     * The rendering is replaced first so the button style, border and fields read the new values.
     * Views and values are cleared before the form is shown, so addField's duplicate check starts
     * empty and values holds one entry per field state before any callback writes by index.
     */
    override fun update(renderingUpdate: (ConversationFormRendering<T>) -> ConversationFormRendering<T>) {
        rendering = renderingUpdate(rendering)

        sendButton.render {
            it.toBuilder()
                .withState { state ->
                    state.copy(
                        isButtonLoading = rendering.style.isLoading,
                        textColor = rendering.style.textColor,
                        label = resources.getString(StringResources.nextButtonText),
                        loadingIndicatorColor = rendering.style.loadingColor,
                        circularProgressColor = rendering.style.loadingColor
                    )
                }
                .build()
        }

        getTheFormBorderAlpha()

        // The border uses a theme color scaled by the alpha just read, with the style's corner
        // radius.
        formLayout.setRoundedBorderBackground(
            borderColor =
            context.resolveThemeColor(AppResourceIdsSecondary.colorAlertMessage)
                .withAlphaFactor(borderAlpha),
            cornerRadius = rendering.style.cornerRadius
        )

        fieldContainer.removeAllViews()
        fieldViews.clear()

        values.clear()
        values.addAll(rendering.fieldsStates.map { it.normalizedState })

        showFormAndFocusFirst()
    }

    private companion object
}

/** The form border, rounded by the form style's corner radius. */
private fun android.view.View.setRoundedBorderBackground(borderColor: Int, cornerRadius: Float) =
    setRoundedBorderBackground(borderColor = borderColor, borderRadius = cornerRadius)
