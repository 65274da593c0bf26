package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a message's content, as the messaging server names it. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageType")
enum class ContentType(val value: String) {
    TEXT("text"),
    IMAGE("image"),
    FILE("file"),
    FILE_UPLOAD("fileUpload"),
    FORM("form"),
    FORM_RESPONSE("formResponse"),
    CAROUSEL("carousel"),
    LIST("list"),
    LOCATION("location"),
    UNSUPPORTED("unsupported");

    companion object {
        /** UNSUPPORTED for a value no type has. */
        fun from(value: String?): ContentType = entries.firstOrNull { it.value == value } ?: UNSUPPORTED
    }
}
