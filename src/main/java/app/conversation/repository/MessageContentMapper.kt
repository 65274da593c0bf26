/*
 * Turns a form field into a FieldResponse holding its label and its answer text.
 */
package app.conversation.repository

import lorraRel.FormField
import lorraRel.FormField.Email
import lorraRel.FormField.Select
import lorraRel.FormField.Text
import app.form.FieldResponse

internal fun FormField.toIdAndText(): FieldResponse {
    val text = when (this) {
        is Email -> {
            email
        }
        is Select -> {
            // Only the first chosen option's label is used, and a select with no option chosen
            // gives empty text.
            select.firstOrNull()?.label ?: ""
        }
        is Text -> {
            text
        }
    }

    return FieldResponse(
        this.label,
        text,
    )
}
