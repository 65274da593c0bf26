/*
 * Gets and refreshes a server track token for install attribution, and records whether attribution
 * was sent. attributionFlow emits a pair whenever the stored token (nulls skipped) or the
 * conversion data changes, once both have emitted. Each pair can go to trackAttribution, which
 * builds a request from the conversion data, refreshes the token and sets the tracked flag in
 * preferences. Before fetchTrackToken returns a token, it requests a new one when none is stored
 * or the stored one fails isValid at the current server time.
 */
package tracking

import app.core2.ServerTimeProvider
import app.install.InstallConversionStore
import app.install.InstallPreferences
import app.install.InstallRequestFactory
import com.mimenex.trading.data.types.isValid
import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class AttributionManager(
    private val serverTimeProvider: ServerTimeProvider,
    private val installConversionUseCase: InstallConversionStore,
    private val trackTokenRepository: TrackTokenRepository,
    private val installPrefs: InstallPreferences,
    private val campaignAttributionMapper: InstallRequestFactory
) {

    val attributionFlow: Flow<AttributionData> = combine(
        trackTokenRepository.getTrackTokenFlow().filterNotNull(),
        installConversionUseCase.conversionFlow,
        ::AttributionData
    )

    fun shouldRequestInstall() = trackTokenRepository.trackToken
        .let { it == null || !it.isValid(serverTimeProvider.serverTimeMs) }

    fun isInstallTracked() = installPrefs.isInstallDataTracked

    private fun setInstallTracked(tracked: Boolean) {
        installPrefs.isInstallDataTracked = tracked
    }

    /**
     * requireNotNull throws IllegalArgumentException if the repository still holds no token after
     * the request.
     */
    suspend fun fetchTrackToken() : String {
        if (shouldRequestInstall()) {
            sendInstallRequest()
        }
        return requireNotNull(trackTokenRepository.trackToken?.trackToken)
    }

    suspend fun sendInstallRequest() {
        // Runs before the request is built, so the old token is dropped even if
        // fetchAndStoreTrackToken then fails.
        trackTokenRepository.clearTrackToken()

        val request = campaignAttributionMapper.buildRequest(
            installConversionUseCase.conversionData
        )

        trackTokenRepository.fetchAndStoreTrackToken(request)
    }

    suspend fun trackAttribution(attribution: AttributionData) {
        val request = campaignAttributionMapper.buildRequest(attribution.installConversionData)
        trackTokenRepository.refreshTrackToken(attribution.trackToken.trackToken, request)
        // Set only after refreshTrackToken returns; if that call throws, isInstallTracked keeps
        // its previous value.
        setInstallTracked(true)
    }
}
