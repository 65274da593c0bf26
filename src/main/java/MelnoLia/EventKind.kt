package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An action a message offers (reply, link, webview, postback, buy, share, location request);
 * [type] tells which, and the other fields are filled as that type needs.
 */
@Serializable
data class EventKind(
    @SerialName("_id")
    val id: String,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val url: String? = null,
    val payload: String? = null,
    val data: Map<String, @Contextual Any>? = null,
    val metadata: Map<String, @Contextual Any>? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val label: String? = null,
    val name: String? = null,
    val show: Boolean? = null,
    val newWindow: Boolean? = null,
    val size: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val status: String? = null,
)
