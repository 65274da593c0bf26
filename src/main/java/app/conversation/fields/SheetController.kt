package app.conversation.fields

import normetro.NormeTroDto
import normetro.toFieldType

/** A conversation field whose value failed its check, and why. */
internal data class FieldError(val id: String, val message: String)

/**
 * Checks the conversation fields an app sets against the fields the server declares. A field the server does not
 * declare is not checked.
 */
internal class SheetController(
    private val fieldDefinitions: suspend () -> List<NormeTroDto>,
    private val rules: FieldRenderer = FieldRenderer(),
) {
    suspend fun validateFields(conversationFields: Map<String, Any>): List<FieldError> {
        val declared = fieldDefinitions().mapNotNull { it.toFieldType() }.associateBy { it.id }
        return conversationFields.mapNotNull { (id, value) ->
            declared[id]?.validate(value, rules)?.let { FieldError(id, it) }
        }
    }
}

/** Merging the validation's outcome into the fields to write. */
internal object ElleLorUseCase {
    /** The fields less those that failed their check. */
    fun mergeFields(errors: List<FieldError>, fields: Map<String, Any>): Map<String, Any> =
        fields - errors.map { it.id }.toSet()
}
