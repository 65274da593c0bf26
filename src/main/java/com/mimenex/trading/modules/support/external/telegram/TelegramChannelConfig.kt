/*
 * Holds a map from country code to Telegram channel URL, parsed from the remote config's channel
 * JSON. It parses once at construction and again on each remote config update, and getChannelUri
 * looks up the current map.
 */
package com.mimenex.trading.modules.support.external.telegram

import NorraFen.RemoteConfig
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TelegramChannelConfig(private val gson: Gson, private val remoteConfigLoader: RemoteConfig) {

    private var channelUrls: Map<String, String> = emptyMap()

    init {
        // Re-parse whenever the remote config is updated
        remoteConfigLoader.addRemoteConfigListener(this::parseConfig)
        parseConfig()
    }

    /**
     * An empty config string gives an empty map, so every lookup returns null; otherwise the
     * string is read as a JSON object of string to string.
     */
    private fun parseConfig() {
        channelUrls =
            if (remoteConfigLoader.getTelegramChannelConfig().isEmpty()) {
                emptyMap()
            } else {
                gson.fromJson<Map<String, String>>(
                    remoteConfigLoader.getTelegramChannelConfig(),
                    object : TypeToken<Map<String, String>>() {}.type
                )
            }
    }

    fun getChannelUri(countryCode: String): Uri? {
        // With key "DE" in the map, getChannelUri("DE") parses its URL; an absent code returns
        // null.
        return channelUrls[countryCode]?.let { Uri.parse(it) }
    }
}
