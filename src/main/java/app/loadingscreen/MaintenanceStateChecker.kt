/*
 * Derives the maintenance state from the bundle update strategy and a maintenance flag, and
 * refreshes cookies and the update strategy whenever remote config emits. Collection starts in
 * init and lasts as long as the supplied scope.
 */
package app.loadingscreen

import app.auth.RemoteConfigRepository
import app.loading.state.ForceUpdateState
import app.loading.state.MaintenanceState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import reporting.ErrorReporter
import app.network.CookieSyncController
import app.redirect.UpdateStrategy
import app.update3.BundleUpdateManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import maintenance.MaintenanceController
import java.net.UnknownHostException

class MaintenanceStateChecker (
    scope: CoroutineScope,
    maintenanceAvailabilityConfig: MaintenanceController,
    private val updateHelper: BundleUpdateManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val apiServicesInitializer: CookieSyncController,
) {

    /**
     * Cold flow: it emits only after both sources have emitted once, then again on each new value
     * from either source.
     */
    val state =
        combine(
            updateHelper.state,
            maintenanceAvailabilityConfig.flow,
        ) { updateStrategy: UpdateStrategy?, isMaintenance: Boolean ->
            mapMaintenanceState(updateStrategy, isMaintenance)
        }

    init {
        // Runs until the scope is cancelled, making one check per config emission; collect waits
        // for each check to finish, so checks never overlap.
        scope.launch {
            remoteConfigRepository.configFlow().collect {
                checkMaintenance()
            }
        }
    }

    private fun mapMaintenanceState(
        updateStrategy: UpdateStrategy?,
        isMaintenance: Boolean,
    ): MaintenanceState =
        when {
            updateStrategy != null && updateStrategy.isNotReviewerMode -> ForceUpdateState(updateStrategy)
            isMaintenance -> TradingHaltState
            else -> TradingAvailabilityState(updateStrategy)
        }

    suspend fun checkMaintenance() {
        // If refreshCookies throws, refresh is skipped and the failure goes to onFailure;
        // cancellation is rethrown so the scope can stop.
        runCatching {
            apiServicesInitializer.refreshCookies()
            updateHelper.refresh()
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Failures caused by a missing network connection are not reported
            if (throwable.cause is UnknownHostException) return
            ErrorReporter.log(MaintenanceCheckException(throwable))
        }
    }

    /** The maintenance state as a flow, under the name its readers call. */
    @JvmName("getStateFlow")
    fun getState() = state

    /**
     * Wraps the failure so the report carries its own type, with the original as cause.
     */
    class MaintenanceCheckException(cause: Throwable) : Throwable(cause)
}

typealias MaintenanceStateUseCase = MaintenanceStateChecker
