package links

/**
 * Where a link or attachment tapped in a chat message comes from; [value] is the name the
 * message renderings pass around as a string.
 */
enum class AttachmentSource(val value: String) {
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    FILE("FILE"),
    CAROUSEL("CAROUSEL"),
    LINK_MESSAGE_ACTION("LINK_MESSAGE_ACTION"),
    WEBVIEW_MESSAGE_ACTION("WEBVIEW_MESSAGE_ACTION"),
    ;

    companion object {
        /** The source named [value], or null when no source has that name. */
        fun findByValue(value: String): AttachmentSource? = entries.firstOrNull { it.value == value }
    }
}
