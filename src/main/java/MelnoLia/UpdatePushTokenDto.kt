package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a push-token call: the device's token for this app. */
@Serializable
data class UpdatePushTokenDto(
    @SerialName("pushNotificationToken")
    val deviceToken: String,
    @SerialName("appId")
    val versionId: String? = null,
)
