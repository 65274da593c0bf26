package MelnoLia

import app.chat.dto.ClientInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device client a request is sent from; pushToken may be null, which sends no device token.
 */
@Serializable
data class Client(
    @SerialName("id")
    val clientId: String,
    val integrationId: String,
    val source: String,
    val pushToken: String? = null,
    val appVersion: String? = null,
    @SerialName("info")
    val clientInfo: ClientInfo,
)
