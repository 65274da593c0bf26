package app.chat.effects

/** The app and device a messaging client runs on, as the client registration reports them. */
data class HostAppInfo(
    val appId: String,
    val appName: String,
    val appVersion: String,
    val packageName: String,
    val osName: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceName: String,
    val manufacturer: String,
)
