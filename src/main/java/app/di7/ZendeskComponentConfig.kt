/*
 * Groups the channel key, base URL, version name and OS version into one value.
 */
package app.di7

import app.auth3.ChannelKey

data class ZendeskComponentConfig(
    val channelKey: ChannelKey,
    val baseUrl: String,
    val versionName: String,
    val osVersion: String,
)
