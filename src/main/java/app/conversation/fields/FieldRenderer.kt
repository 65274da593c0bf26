package app.conversation.fields

import form.elements.ConnectionManager

/** The checks a conversation field's value must pass: each gives the error, or null when the value is valid. */
class FieldRenderer {

    fun renderText(field: ConnectionManager): String? =
        if (field.value is String) null else "${field.id}: a ${field.type} field takes text"

    /** A value of a field with a pattern must match it whole; a field without one takes any value. */
    fun renderPattern(field: ConnectionManager): String? {
        val pattern = field.regex ?: return null
        return if (Regex(pattern).matches(field.value.toString())) null else "${field.id}: '${field.value}' does not match"
    }

    fun renderCheckBox(field: ConnectionManager): String? =
        if (field.value is Boolean) null else "${field.id}: a ${field.type} field takes true or false"

    fun renderMultiSelect(field: ConnectionManager): String? {
        val values = field.value as? Collection<*> ?: return "${field.id}: a ${field.type} field takes a list"
        val options = field.options ?: return null
        return values.firstOrNull { it.toString() !in options }?.let { "${field.id}: '$it' is not an option" }
    }

    fun renderDropDown(field: ConnectionManager): String? {
        val options = field.options ?: return null
        return if (field.value.toString() in options) null else "${field.id}: '${field.value}' is not an option"
    }
}
