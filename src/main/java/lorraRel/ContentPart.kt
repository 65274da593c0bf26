package lorraRel

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An action offered with a message: a button or a quick reply. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageAction")
sealed class ContentPart {
    abstract val id: String
    abstract val metadata: Map<String, @Contextual Any>?

    /** A quick reply: tapping it sends [text] with [payload]. */
    @Serializable @SerialName("reply")
    data class Reply(
        override val id: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        val text: String,
        val iconUrl: String? = null,
        val payload: String,
    ) : ContentPart()

    /** A button whose tap is sent to the server as a postback; loading while that is under way. */
    @Serializable @SerialName("postback")
    data class Postback(
        override val id: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        val text: String,
        val payload: String,
        val isLoading: Boolean = false,
    ) : ContentPart()

    /** A button that opens [uri]. */
    @Serializable @SerialName("link")
    data class Link(
        override val id: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        val text: String,
        val uri: String,
        val default: Boolean = false,
    ) : ContentPart()

    /** A button that opens [uri] in a web view of [size]. */
    @Serializable @SerialName("webview")
    data class WebView(
        override val id: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        val text: String,
        val uri: String,
        val fallback: String,
        val default: Boolean = false,
    ) : ContentPart()
}
