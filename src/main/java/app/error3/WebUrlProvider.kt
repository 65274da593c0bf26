package app.error3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a messaging channel key holds (Base64 JSON): the URL of the channel's settings. */
@Serializable
data class WebUrlProvider(
    @SerialName("settings_url")
    val url: String,
)
