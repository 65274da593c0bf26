package app.form

/** One answered field of a submitted form: the field's label and the text given for it. */
data class FieldResponse(val label: String, val text: String)
