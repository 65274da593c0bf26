package app.cache

/** The support brand of a messaging channel, known by its [channelId]. */
data class Brand(val channelId: String)
