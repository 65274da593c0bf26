package app.form

import zendesk.ui.android.conversation.form.DisplayedField

/** How a form in the conversation looks. */
data class FormStyle(
    val textColor: Int = 0,
    val accentColor: Int = 0,
    val strokeColor: Int = 0,
    val focusColor: Int = 0,
    val borderColor: Int = 0,
    val progressColor: Int = 0,
    val loadingColor: Int = 0,
    val backgroundColor: Int = 0,
    val cornerRadius: Float = 0f,
    val isLoading: Boolean = false,
    val isClickable: Boolean = true,
)

/**
 * A form of the conversation as its view shows it: its fields, the values already entered in saved forms, its
 * style, and what the view reports (values changed, a field shown, focus, submit).
 */
data class ConversationFormRendering<T>(
    val formId: String = "",
    val fieldsStates: List<FieldState<T>> = emptyList(),
    val formResults: Map<String, FormFieldsResult> = emptyMap(),
    val style: FormStyle = FormStyle(),
    val onValuesChanged: (List<T>) -> Unit = {},
    val onSubmit: (List<T>) -> Unit = {},
    val onFocus: (Boolean) -> Unit = {},
    val onMissingField: (DisplayedField, String) -> Unit = { _, _ -> },
)

/** The form rendering under the name the chat's form cell uses. */
typealias ModifierNodeElement<T> = ConversationFormRendering<T>
