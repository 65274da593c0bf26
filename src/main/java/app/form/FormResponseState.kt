/*
 * Holds a form's colors and field responses; each defaults to zero or empty.
 */
package app.form

import app.form.FieldResponse

data class FormResponseState(
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val borderColor: Int = 0,
    val fieldResponses: List<FieldResponse> = emptyList()
)
