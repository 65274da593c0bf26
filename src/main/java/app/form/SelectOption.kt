package app.form

/** One option of a select field: the value it sends and the label it shows. */
data class SelectOption(val value: String, val label: String)
