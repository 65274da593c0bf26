package app.form

import zendesk.ui.android.conversation.form.DisplayedField

/*
 * The field interceptors of FormInterceptor.kt under the names and parameters the conversation form view calls.
 */

/** Reports the field's restored text as displayed (see [trackDisplayedField]). */
fun <T> FieldState<T>.withFieldTracking(
    currentIndex: Int,
    formId: String,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
): FieldState<T> = trackDisplayedField(currentIndex, formId, onFormDisplayedFieldsChanged)

/** The form's colours on the field: strokes for the border, the focus colour when focused, the accent for text. */
fun <T> FieldState<T>.withColors(
    strokeColor: Int,
    progressColor: Int,
    backgroundColor: Int,
    disableBorderColor: Int,
    accentColor: Int,
    focusColor: Int,
): FieldState<T> = colors(
    inputTextColor = accentColor,
    labelTextColor = progressColor,
    onErrorColor = disableBorderColor,
    borderColor = strokeColor,
    focusedBorderColor = focusColor,
    inputBackgroundColor = backgroundColor,
)

/** Reports each new value of the field (see [withFieldTracking] of FormInterceptor.kt). */
fun <T> FieldState<T>.withStoredValue(
    currentIndex: Int,
    onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    formId: String,
    onValueChanged: (T) -> Unit,
): FieldState<T> = withFieldTracking(currentIndex, onFormDisplayedFieldsChanged, formId, onValueChanged)

fun <T> FieldState<T>.withSelectOptions(onSelectOptionsApplied: (List<SelectOption>) -> Unit): FieldState<T> =
    interceptSelectOptions(onSelectOptionsApplied)

fun <T> FieldState<T>.onFocus(onFieldFocusChanged: (Boolean) -> Unit): FieldState<T> = onFocusChanged(onFieldFocusChanged)

fun <T> FieldState<T>.onNormalizeValue(displayedField: DisplayedField?, interceptor: (T) -> Unit): FieldState<T> =
    interceptFieldValue(displayedField, interceptor)
