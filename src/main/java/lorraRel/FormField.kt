/*
 * Models form fields as a sealed, serializable hierarchy in which each subclass adds its own data
 * to the shared id and label and passes its FieldType to the base constructor.
 * kotlinx.serialization uses each subclass's SerialName as the polymorphic type marker when
 * encoding and decoding.
 */
package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed class hierarchy for different form field types.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.Field")
sealed class FormField(private val fieldType: FieldType) {
    /**
     * Each subclass implements these as constructor properties, so callers can read them from any
     * FormField without checking its subtype.
     */
    abstract val id: String
    abstract val label: String
    
    /**
     * "text" is the marker written for this subclass and matched when decoding, so changing it
     * changes the encoded form.
     */
    @SerialName("text")
    @Serializable
    data class Text(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val minSize: Int,
        val maxSize: Int,
        val text: String
    ) : FormField(FieldType.TEXT)
    
    @SerialName("email")
    @Serializable
    data class Email(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val email: String
    ) : FormField(FieldType.EMAIL)
    
    /**
     * Options and select are separate lists, and nothing here requires select entries to come from
     * options.
     */
    @SerialName("select")
    @Serializable
    data class Select(
        override val id: String,
        val name: String,
        override val label: String,
        val placeholder: String,
        val options: List<FieldOption>,
        val selectSize: Int,
        val select: List<FieldOption>
    ) : FormField(FieldType.SELECT)
}
