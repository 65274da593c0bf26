/*
 * Keeps the set of social network names allowed for sign-up. The set is parsed as JSON from remote
 * config at construction and parsed again whenever remote config notifies its listener.
 * isSupported is an exact, case-sensitive membership check against the latest parse.
 */
package com.mimenex.trading.modules.authorization.socialNetworks

import com.google.gson.Gson
import NorraFen.RemoteConfig

class SocialSignUpConfig(
    private val gson: Gson,
    private val remoteConfigLoader: RemoteConfig
) {

    private fun reloadNetworks() {
        parseNetworks(remoteConfigLoader.getAvailableSocialNetworks())
    }

    private val remoteConfigListener = RemoteConfig.RemoteConfigListener {
        reloadNetworks()
    }

    private var networkNames: Set<String> = emptySet()

    init {
        remoteConfigLoader.addRemoteConfigListener(remoteConfigListener)
        parseNetworks(remoteConfigLoader.getAvailableSocialNetworks())
    }


    private fun parseNetworks(socialNetworksJson: String) {
        // An empty config string gives an empty set, so every name is unsupported.
        networkNames = if (socialNetworksJson.isNotEmpty()) {
            gson.fromJson(socialNetworksJson, SocialSignUpConfigNetworksType().type)
        } else {
            emptySet()
        }
    }

    fun isSupported(socialName: String) = networkNames.contains(socialName)

    companion object
}
