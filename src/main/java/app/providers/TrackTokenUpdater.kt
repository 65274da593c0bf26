package app.providers

import app.core2.ServerTimeProvider
import app.identity.AdvertisingIdLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.NetworkStateRepository
import reporting.ErrorReporter

/**
 * Sends the install's attribution (its track token with the conversion data) until the install is
 * tracked: each new attribution goes out once the device is online and the API hosts are set up;
 * a missing or expired token (at server time) is requested anew first.
 */
class TrackTokenUpdater(
    private val scope: AppScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val trackTokenUseCase: TrackTokenUseCase,
    private val networkStateRepository: NetworkStateRepository,
    private val apiServicesInitializer: ApiServicesInitializer,
    private val advertisingIdLoader: AdvertisingIdLoader,
) {

    fun start(): Job = scope.launch {
        trackTokenUseCase.attributionFlow.collectLatest { attribution ->
            if (trackTokenUseCase.isInstallTracked()) return@collectLatest
            networkStateRepository.onlineFlow.first { it }
            apiServicesInitializer.changedFlow.first()
            advertisingIdLoader.loadAdvertisingId()
            try {
                if (trackTokenUseCase.shouldRequestInstall()) {
                    trackTokenUseCase.sendInstallRequest()
                } else {
                    trackTokenUseCase.trackAttribution(attribution)
                }
            } catch (e: Exception) {
                ErrorReporter.log(e)
            }
        }
    }
}
