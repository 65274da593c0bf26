/*
 * These extensions return copies of a text, email or select FieldState whose callbacks, colors or
 * value have been changed, so a form can watch user input without losing the field's own handling.
 * Each public extension at the end hands off to a private apply helper that branches on the three
 * subtypes and builds a copy instead of changing its input. The tracking wrappers run the caller's
 * interceptor, then the callback the field had before, then report the value as a DisplayedField
 * with its position and form id. interceptFieldValue puts such a value back into a field. Wrappers
 * can be chained, and each later one wraps the callback set by the one before it.
 */
package app.form

import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Only the focus callback changes. Any focus callback set earlier is replaced rather than called,
 * unlike the state wrappers below, which keep calling the earlier callback.
 */
private fun <T> applyFocusInterceptor(
    fieldState: FieldState<T>,
    onFieldFocusChanged: (Boolean) -> Unit
): FieldState<T> =
        when (fieldState) {
            is FieldState.TextField ->
                fieldState.copy(onFieldFocusChanged = { notifyTextFocus(onFieldFocusChanged, it) })
            is FieldState.EmailField ->
                    fieldState.copy(
                            onFieldFocusChanged = { notifyEmailFocus(onFieldFocusChanged, it) })
            is FieldState.SelectField ->
                    fieldState.copy(
                            onFieldFocusChanged = { notifySelectFocus(onFieldFocusChanged, it) })
        }

/**
 * Passes the focus flag on unchanged. The email and select helpers below do the same.
 */
private fun notifyTextFocus(onFieldFocusChanged: (Boolean) -> Unit, focused: Boolean) {
    onFieldFocusChanged(focused)
}

private fun notifyEmailFocus(onFieldFocusChanged: (Boolean) -> Unit, focused: Boolean) {
    onFieldFocusChanged(focused)
}

private fun notifySelectFocus(onFieldFocusChanged: (Boolean) -> Unit, focused: Boolean) {
    onFieldFocusChanged(focused)
}

/**
 * The lambda captures fieldState from before the copy, so fieldState.onStateChanged inside the
 * helpers is the earlier callback, not the new wrapper. That is why there is no recursion and why
 * earlier wrappers still run.
 */
private fun <T> applyFieldTracking(
    fieldState: FieldState<T>,
    currentIndex: Int,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    formId: String,
    interceptor: (T) -> Unit
): FieldState<T> {
    return when (fieldState) {
        is FieldState.TextField ->
                fieldState.copy(
                        onStateChanged = {
                            applyTextState(
                                    interceptor,
                                    fieldState,
                                    onFormDisplayedFieldsChanged,
                                    currentIndex,
                                    formId,
                                    it
                            )
                        }
                )
        is FieldState.EmailField ->
                fieldState.copy(
                        onStateChanged = {
                            applyEmailState(
                                    interceptor,
                                    fieldState,
                                    onFormDisplayedFieldsChanged,
                                    currentIndex,
                                    formId,
                                    it
                            )
                        }
                )
        is FieldState.SelectField ->
                fieldState.copy(
                        onStateChanged = {
                            applySelectState(
                                    interceptor,
                                    fieldState,
                                    onFormDisplayedFieldsChanged,
                                    currentIndex,
                                    formId,
                                    it
                            )
                        }
                )
    }
}

private fun <T> applyTextState(
    interceptor: (T) -> Unit,
    fieldState: FieldState.TextField<T>,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    currentIndex: Int,
    formId: String,
    textState: FormField.Text
) {
    // The order is fixed: the interceptor gets the normalized value first, then the field's
    // earlier callback runs, then the report is sent. For example, typing "Ann" into the field at
    // index 2 reports DisplayedField(2, "Ann") with formId last.
    interceptor(fieldState.normalize(textState))
    fieldState.onStateChanged(textState)
    onFormDisplayedFieldsChanged(DisplayedField(currentIndex, textState.text), formId)
}

private fun <T> applyEmailState(
    interceptor: (T) -> Unit,
    fieldState: FieldState.EmailField<T>,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    currentIndex: Int,
    formId: String,
    emailState: FormField.Email
) {
    // Same order as the text case. The raw email string is reported, not the normalized value.
    interceptor(fieldState.normalize(emailState))
    fieldState.onStateChanged(emailState)
    onFormDisplayedFieldsChanged(
            DisplayedField(currentIndex, emailState.email),
            formId
    )
}

private fun <T> applySelectState(
    interceptor: (T) -> Unit,
    fieldState: FieldState.SelectField<T>,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    currentIndex: Int,
    formId: String,
    selectState: FormField.Select
) {
    interceptor(fieldState.normalize(selectState))
    fieldState.onStateChanged(selectState)
    // Only the first selected option's value is reported. first() throws NoSuchElementException
    // when the selection is empty.
    onFormDisplayedFieldsChanged(
        DisplayedField(currentIndex, selectState.select.first().value),
        formId
    )
}

/**
 * Only select fields have onSelected, so text and email fields come back as the same instance.
 */
private fun <T> applySelectOptionsInterceptor(
    fieldState: FieldState<T>,
    interceptor: (List<SelectOption>) -> Unit,
): FieldState<T> =
    if (fieldState is FieldState.SelectField) {
        fieldState.copy(
            onSelected = { selectOptions ->
                selectOptions.applySelectOptions(interceptor, fieldState)
            }
        )
    } else {
        fieldState
    }

private fun List<SelectOption>.applySelectOptions(
    interceptor: (List<SelectOption>) -> Unit, fieldState: FieldState<*>
) {
    // The interceptor sees the chosen options before the earlier onSelected does. The cast
    // succeeds here because the only caller passes a SelectField.
    interceptor(this)
    (fieldState as FieldState.SelectField<*>).onSelected(this)
}

// Restores a previously displayed value into the field and reports the resulting value.
private fun <T> applyFieldInterceptor(
    fieldState: FieldState<T>,
    displayedField: DisplayedField?,
    interceptor: (T) -> Unit
): FieldState<T> {
    // With nothing to restore, the input is returned as is and the interceptor is not called.
    if (displayedField == null || displayedField.value == null) return fieldState

    // Each branch puts the restored value into a copy and calls the interceptor once with its
    // normalized state. It does not run onStateChanged or onFormDisplayedFieldsChanged, so
    // restoring a value is not reported as a new edit.
    return when (fieldState) {
        is FieldState.TextField ->
                fieldState
                        .copy(
                                state =
                                fieldState.state.copy(text = displayedField.value.orEmpty())
                        )
                        .also { updated ->
                            interceptor(fieldState.normalize(updated.state))
                        }

        is FieldState.EmailField ->
                fieldState
                        .copy(
                                state =
                                fieldState.state.copy(email = displayedField.value.orEmpty())
                        )
                        .also { updated ->
                            interceptor(fieldState.normalize(updated.state))
                        }

        is FieldState.SelectField ->
                fieldState
                        .copy(
                                state =
                                fieldState.state.copy(
                                        select =
                                        fieldState.state.options.filter {
                                            // Selection is rebuilt by matching option values. A
                                            // stored "b" with options a, b, c selects [b]. If no
                                            // option matches, the selection is empty, and every
                                            // option with an equal value is selected.
                                            it.value == displayedField.value
                                        }
                                )
                        )
                        .also { updated ->
                            interceptor(fieldState.normalize(updated.state))
                        }
    }
}

/**
 * Only a select field's check-mark press is replaced. Any handler set before it is not called.
 */
private fun <T> applyDismissInterceptor(
    fieldState: FieldState<T>,
    interceptor: () -> Unit
): FieldState<T> =
    if (fieldState is FieldState.SelectField) {
        fieldState.copy(
            onCheckMarkPressed = { interceptor.invoke() }
        )
    } else {
        fieldState
    }

/**
 * All three subtypes get the same six colors. inputBackgroundColor is stored as
 * inputFieldBackgroundColor.
 */
private fun <T> applyColors(
    fieldState: FieldState<T>,
    inputTextColor: Int,
    labelTextColor: Int,
    onErrorColor: Int,
    borderColor: Int,
    focusedBorderColor: Int,
    inputBackgroundColor: Int
): FieldState<T> {
    return when (fieldState) {
        is FieldState.TextField ->
            fieldState.copy(
                state = fieldState.state.copy(
                    onErrorColor = onErrorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = inputTextColor,
                    labelTextColor = labelTextColor,
                    inputFieldBackgroundColor = inputBackgroundColor
                )
            )

        is FieldState.EmailField ->
            fieldState.copy(
                state = fieldState.state.copy(
                    onErrorColor = onErrorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = inputTextColor,
                    labelTextColor = labelTextColor,
                    inputFieldBackgroundColor = inputBackgroundColor
                )
            )

        is FieldState.SelectField ->
            fieldState.copy(
                state = fieldState.state.copy(
                    onErrorColor = onErrorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = inputTextColor,
                    labelTextColor = labelTextColor,
                    inputFieldBackgroundColor = inputBackgroundColor
                )
            )
    }
}

/**
 * The returned copy calls only the given focus callback.
 */
fun <T> FieldState<T>.onFocusChanged(onFieldFocusChanged: (Boolean) -> Unit) =
        applyFocusInterceptor(this, onFieldFocusChanged)

/**
 * Call this after other state wrappers so that they keep running as the earlier callback.
 */
fun <T> FieldState<T>.withFieldTracking(
        currentIndex: Int,
        onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
        formId: String,
        interceptor: (T) -> Unit
): FieldState<T> =
        applyFieldTracking(
                this,
                currentIndex,
                onFormDisplayedFieldsChanged,
                formId,
                interceptor
        )

/**
 * Reports once, when called, and not on later edits. Only a text field with non-empty text is
 * reported; email and select fields never are. The same instance is returned.
 */
fun <T> FieldState<T>.trackDisplayedField(
    currentIndex: Int,
    formId: String,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit
): FieldState<T> {
    when (this) {
        is FieldState.TextField -> {
            // Null text and empty text both skip the report.
            this.state.text?.let { text ->
                if (text.isNotEmpty()) {
                    onFormDisplayedFieldsChanged(
                        DisplayedField(currentIndex, this.state.text),
                        formId
                    )
                }
            }
        }

        is FieldState.EmailField -> {}
        is FieldState.SelectField -> {}
    }
    return this
}

/**
 * Colors are stored as Int values and passed on without checks.
 */
fun <T> FieldState<T>.colors(
    inputTextColor: Int,
    labelTextColor: Int,
    onErrorColor: Int,
    borderColor: Int,
    focusedBorderColor: Int,
    inputBackgroundColor: Int
): FieldState<T> =
        applyColors(
                this,
                inputTextColor,
                labelTextColor,
                onErrorColor,
                borderColor,
                focusedBorderColor,
                inputBackgroundColor
        )

/**
 * Applies only to select fields; other fields are returned unchanged.
 */
fun <T> FieldState<T>.onDismiss(interceptor: () -> Unit) =
    applyDismissInterceptor(this, interceptor)

/**
 * Passing null, or a DisplayedField with a null value, leaves the field unchanged.
 */
fun <T> FieldState<T>.interceptFieldValue(
    displayedField: DisplayedField?,
    interceptor: (T) -> Unit
) =
        applyFieldInterceptor(this, displayedField, interceptor)

/**
 * Text and email fields come back unchanged. For select fields, the interceptor sees each
 * selection before the field's own onSelected.
 */
fun <T> FieldState<T>.interceptSelectOptions(
    interceptor: (List<SelectOption>) -> Unit
) =
    applySelectOptionsInterceptor(this, interceptor)
