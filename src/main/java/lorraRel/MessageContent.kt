/*
 * Models a chat message's content as a sealed class that is serialized polymorphically. Each
 * subclass's SerialName is the discriminator written to and read from JSON. Each subclass also
 * reports its kind through type, whose ContentType value string matches that discriminator (text,
 * image, fileUpload and so on).
 */
package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Content

/** What a message holds. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageContent")
sealed class MessageContent {
    /**
     * Every subclass overrides this as a getter with no backing field, so kotlinx.serialization
     * does not write it; the kind travels only as the discriminator.
     */
    abstract val type: ContentType

    /**
     * Plain text, optionally with reply or button actions attached.
     */
    @Serializable @SerialName("text")
    data class Text(
        val text: String,
        val actions: List<ContentPart>? = null,
    ) : MessageContent(), Content.QuickReplies {
        override val type get() = ContentType.TEXT
        /**
         * Null actions become an empty list, so code reading QuickReplies needs no null check.
         */
        override val replies get() = actions.orEmpty()
    }

    @Serializable @SerialName("image")
    data class Image(
        val text: String,
        val mediaUrl: String,
        val localUri: String? = null,
        val mediaType: String,
        val mediaSize: Long,
        val actions: List<ContentPart>? = null,
    ) : MessageContent() {
        override val type get() = ContentType.IMAGE
    }

    /**
     * Unlike Image, a file carries alt text and no actions.
     */
    @Serializable @SerialName("file")
    data class File(
        val text: String,
        val mediaUrl: String,
        val mediaType: String,
        val mediaSize: Long,
        val altText: String? = null,
    ) : MessageContent() {
        override val type get() = ContentType.FILE
    }

    /** A file the user picked, kept until its upload turns it into an Image or a File. */
    @Serializable @SerialName("fileUpload")
    data class FileUpload(
        val uri: String,
        val name: String,
        val size: Long,
        val mimeType: String,
    ) : MessageContent() {
        override val type get() = ContentType.FILE_UPLOAD
    }

    @Serializable @SerialName("form")
    data class Form(
        val formId: String,
        val fields: List<FormField>,
        val blockChatInput: Boolean = false,
    ) : MessageContent() {
        override val type get() = ContentType.FORM
    }

    /** The user's answers to the form message [quotedMessageId]. */
    @Serializable @SerialName("formResponse")
    data class FormResponse(
        val quotedMessageId: String,
        val fields: List<FormField>,
    ) : MessageContent() {
        override val type get() = ContentType.FORM_RESPONSE
    }

    /**
     * The default empty id lets input without an id field still decode into this case.
     */
    @Serializable @SerialName("unsupported")
    data class Unsupported(val id: String = "") : MessageContent() {
        override val type get() = ContentType.UNSUPPORTED
    }
}
