package app.conversation.repository

import lorraRel.FormField
import lorraRel.FormField.Email as EmailField
import lorraRel.FormField.Select as SelectField
import lorraRel.FormField.Text as TextField
import app.form.FieldResponse

internal fun FormField.toIdAndText(): FieldResponse {
    val text = when (this) {
        is EmailField -> {
            email
        }
        is SelectField -> {
            // Only the first selected option's label is used; an empty selection yields an empty
            // string, never null.
            select.firstOrNull()?.label ?: ""
        }
        is TextField -> {
            text
        }
    }

    return FieldResponse(
        this.label,
        text,
    )
}
