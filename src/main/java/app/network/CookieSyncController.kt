/*
 * Keeps network clients in step with the current host and API configuration. refreshCookies
 * refreshes credentials first, then syncState compares fresh configs with the last-seen ones and
 * re-initialises only the services whose input changed, re-syncing cookies whenever the API config
 * changes. The timeout setters rebuild the AB platform services at once with the updated timeouts.
 * changedFlow receives true when the host or API config changed, while a change to the education
 * host alone does not notify it.
 */
package app.network

import NorraFen.RemoteConfig
import abtest.AbPlatformSettings
import app.api2.EndpointProvider
import app.mtls.HostCredentials
import kotlinx.coroutines.flow.SharedFlow
import network.ApiServices
import solbeVia.replayedSharedFlow

class CookieSyncController(
    private val remoteConfigLoader: RemoteConfig,
    private val apiProvider: EndpointProvider,

    private val apiServiceProvider: ApiServices,
    private val articlesApiServiceProvider: EducationApiClient,
    private val cookieInitializer: CookieSynchronizer
) {
    private var lastUserId: HostCredentials? = null
    private var lastDomain: String? = null
    private var lastToken: HostCredentials? = null
    /**
     * Timeouts are kept here so that each initAbPlatformServices call, in syncState or in either
     * setter, uses both latest values.
     */
    private var timeouts = AbPlatformSettings()

    private val mutableChanged = replayedSharedFlow<Boolean>()
    val changedFlow: SharedFlow<Boolean> = mutableChanged

    private fun emitChanged(isChanged: Boolean) {
        mutableChanged.tryEmit(isChanged)
    }

    // Re-initialises the services whose configuration changed since the last sync.
    private fun syncState() {

        // Computed before the fields below are updated; checking afterwards would always find them
        // equal.
        val changed =
            !((apiProvider.createHostConfig() == lastUserId && apiProvider.createApiConfig() == lastToken))

        if (lastUserId != apiProvider.createHostConfig()) {
            lastUserId = apiProvider.createHostConfig()
            apiServiceProvider.initStaticServices(
                apiProvider.createHostConfig(),
            )
        }
        if (lastToken != apiProvider.createApiConfig()) {
            lastToken = apiProvider.createApiConfig()

            apiServiceProvider.initApiServices(apiProvider.createApiConfig())
            apiServiceProvider.initAbPlatformServices(apiProvider.createApiConfig(), timeouts)
            cookieInitializer.syncCookies()
        }

        if (lastDomain != remoteConfigLoader.getEducationHost()) {
            lastDomain = remoteConfigLoader.getEducationHost()
            articlesApiServiceProvider.connect(remoteConfigLoader.getEducationHost())
        }

        // Only true is ever emitted: a sync with no change emits nothing, and an education-host
        // change alone emits nothing.
        if (changed) emitChanged(changed)
    }

    fun setConnectTimeout(callTimeoutMs: Long) {
        timeouts = timeouts.copy(authorizedCallTimeoutMs = callTimeoutMs)
        apiServiceProvider.initAbPlatformServices(
            apiProvider.createApiConfig(), timeouts
        )
    }

    fun setReadTimeout(callTimeoutMs: Long) {
        timeouts = timeouts.copy(unauthorizedCallTimeoutMs = callTimeoutMs)
        apiServiceProvider.initAbPlatformServices(apiProvider.createApiConfig(), timeouts)
    }

    suspend fun refreshCookies() {
        apiProvider.refreshCredentials()
        syncState()
    }
}
