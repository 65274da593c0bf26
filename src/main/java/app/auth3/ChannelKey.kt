package app.auth3

/**
 * The messaging channel key the app is given: [baseUrl] holds the Base64 JSON of the channel's settings.
 */
data class ChannelKey(val baseUrl: String)
