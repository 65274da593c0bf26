/*
 * Turns a deserialized field description into a form field whose key is the id as text. The field
 * kind follows the type name, choice fields receive the options list, and unrecognized types log a
 * warning and produce null.
 */
package normetro

import form.elements.FieldType
import form.elements.FormField
import zendesk.logger.Logger

internal fun NormeTroDto.toFieldType(): FormField? {
    return when (FieldType.fromType(type)) {
        FieldType.TEXT -> FormField.Text(id.toString())
        FieldType.CHECKBOX -> FormField.CheckBox(id.toString())
        FieldType.MULTI_LINE -> FormField.TextArea(id.toString())
        // Date, regex, number and decimal fields pass on the validation pattern unchanged,
        // including when it is null.
        FieldType.DATE -> FormField.Date(id.toString(), regexp)
        FieldType.REGEXP -> FormField.Regex(id.toString(), regexp)
        FieldType.NUMBER -> FormField.Number(id.toString(), regexp)
        FieldType.DECIMAL -> FormField.Decimal(id.toString(), regexp)
        FieldType.DROP_DOWN -> FormField.Tagger(id.toString(), options)
        FieldType.MULTI_SELECT -> FormField.MultiSelect(id.toString(), options)
        else -> {
            Logger.w(FieldType::class.simpleName, "$type is currently not supported")
            null
        }
    }
}
