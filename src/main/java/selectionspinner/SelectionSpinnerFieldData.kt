/*
 * A serializable bundle of a spinner field's title, options, selection and request key.
 */
package selectionspinner

import java.io.Serializable

data class SelectionSpinnerFieldData(
    val title: String,
    val values: List<String>,
    val selectedValueIndex: Int,
    val requestKey: String,
) : Serializable
