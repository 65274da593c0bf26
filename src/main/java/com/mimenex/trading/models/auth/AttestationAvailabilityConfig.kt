/*
 * Holds the set of flow names read as a JSON string array from remote config, parsing once at
 * construction and again each time remote config changes. isSignUpEnabled only reports whether
 * "sign_up" is in the latest set.
 */
package com.mimenex.trading.models.auth

import app.auth.SignUpGuard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import NorraFen.RemoteConfig

class AttestationAvailabilityConfig (
    private val gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
    private val authConfigUseCase: SignUpGuard
) {
        companion object {}

    /**
     * Replaced as a whole on each parse, never changed in place.
     */
    private var enabledFlows: Set<String> = emptySet()

    init {
        parseRemoteConfig()

        remoteConfigLoader.addRemoteConfigListener(::parseRemoteConfig)
    }

    private fun parseRemoteConfig() {
        // Parses when sign-up is protected or the string is non-empty, so a null parse result
        // falls back to an empty set.
        enabledFlows = if (authConfigUseCase.isSignUpProtected() || remoteConfigLoader.getAttestationAvailable().isNotEmpty()) {
            val type = object : TypeToken<Set<String>>() {}.type
            gson.fromJson<Set<String>>(remoteConfigLoader.getAttestationAvailable(), type) ?: emptySet()
        } else {
            emptySet()
        }
    }

    fun isSignUpEnabled(): Boolean {
        return enabledFlows.contains("sign_up")
    }
}
