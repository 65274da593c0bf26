/*
 * Immutable set of form colour integers plus pending and failed flags, each defaulting to zero or
 * false, so FormState() needs no arguments.
 */
package app.form

data class FormState(
    val colorAccent: Int = 0,
    val onErrorColor: Int = 0,
    val focusedFieldBorderColor: Int = 0,
    val fieldBorderColor: Int = 0,
    val fieldBackgroundColor: Int = 0,

    val onActionColor: Int = 0,
    val inputTextColor: Int = 0,
    val labelTextColor: Int = 0,
    val backgroundColor: Int = 0,
    val pending: Boolean = false,
    val hasFailed: Boolean = false,
)
