/*
 * Keeps the current TrackToken in a StateFlow whose starting value is restored from Gson JSON in
 * InstallPreferences. Both suspend loaders get a token from InstallTracker, one for a new install
 * and one for an existing token id, and assign it to trackToken. clearTrackToken assigns null.
 * Every assignment goes through the save callback, so preferences follow the flow.
 */
package com.mimenex.trading.helpers.campaign.tracking

import delegates.asDelegate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.InstallRequestData
import com.mimenex.trading.data.types.TrackToken
import tracking.InstallTracker
import app.install.InstallPreferences

class TrackTokenRepository(
    private val gson: Gson,
    private val trackTokenLoader: InstallTracker,
    private val installPrefs: InstallPreferences,
) {

    private val trackTokenState = MutableStateFlow(restoreTrackToken())
    private val trackTokenFlow: StateFlow<TrackToken?> = trackTokenState

    // Every assigned value is also persisted through saveTrackToken
    var trackToken: TrackToken? by trackTokenState.asDelegate(::saveTrackToken)
        private set

    private fun restoreTrackToken(): TrackToken? {
        // When no data is stored, the token is restored as null and Gson is not called.
        return installPrefs.trackTokenData?.let {
            gson.fromJson<TrackToken>(
                it,
                object : TypeToken<TrackToken>() {}.type
            )
        }
    }

    private fun saveTrackToken(value: TrackToken?) {
        // A null token clears the stored entry, so the next restore also yields null.
        installPrefs.trackTokenData = value?.let { gson.toJson(it) }
    }

    fun clearTrackToken() {
        trackToken = null
    }

    fun getTrackTokenFlow(): StateFlow<TrackToken?> {
        return trackTokenFlow
    }

    suspend fun fetchAndStoreTrackToken(installRequestData: InstallRequestData) {
        // If the tracker call throws, the assignment below never runs, and the old token stays in
        // both the flow and preferences.
        val token = trackTokenLoader.trackInstall(installRequestData)
        trackToken = token
    }

    suspend fun refreshTrackToken(trackTokenId: String, installRequestData: InstallRequestData) {
        val token = trackTokenLoader.trackInstallToken(trackTokenId, installRequestData)
        trackToken = token
    }

}
