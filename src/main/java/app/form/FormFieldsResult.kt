package app.form

import zendesk.ui.android.conversation.form.DisplayedField

/** The values a person has entered so far in one form, by field index. */
data class FormFieldsResult(val formId: String, val fields: Map<Int, DisplayedField>)
