package app.chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the client tells the server about the app and the device it runs on.
 */
@Serializable
data class ClientInfo(
    val appId: String,
    val appName: String,
    @SerialName("vendor")
    val sdkVendor: String,
    val sdkVersion: String,
    @SerialName("os")
    val deviceOperatingSystemVersion: String,
    val deviceModel: String,
    val deviceName: String,
    val deviceManufacturer: String,
    val packageName: String,
    val locale: String,
)
