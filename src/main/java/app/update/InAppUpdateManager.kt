/*
 * On resume, registers the result handler with the activity and then, in the activity's lifecycle
 * scope, watches the use case's update info for a completed download, offering a restart snackbar
 * each time one arrives. The snackbar's action hands control back to the launcher's
 * startUpdateIfNeeded, so registration must happen first.
 */
package app.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core2.isDownloaded
import app.drawingtools.SnackbarController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.mimenex.trading.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull

/**
 * Handles resuming in-app updates.
 */
class InAppUpdateManager(
    private val inAppUpdateUseCase: InAppUpdateManager2,
    private val inAppUpdateLauncher: AppUpdateResultHandler,
    private val inAppUpdateAvailabilityConfig: InAppUpdateConfig,
    private val tradingSnackbarController: SnackbarController
) : UpdateResumeListener {
    override fun onResume(activity: AppCompatActivity) {
        // All work below runs only while the config reports isUnavailable as true; otherwise
        // onResume does nothing.
        if (inAppUpdateAvailabilityConfig.isUnavailable) {
            inAppUpdateLauncher.register(activity)

            // Null values are dropped here, so InstallStateFlow only ever sees non-null info.
            val appUpdateInfoFlow = inAppUpdateUseCase.appUpdateInfoFlow.filterNotNull()
            // Each resume launches one more collection, which lasts until the activity's lifecycle
            // scope is cancelled.
            InstallStateFlow(appUpdateInfoFlow)
                .onEach { showRestartSnackbar() }
                .launchIn(activity.lifecycleScope)
        }
    }

    private fun showRestartSnackbar() {
        tradingSnackbarController.showActionMessage(
            textRes = R.string.snackbar_updates_ready,
            actionTextRes = R.string.restart,
            action = inAppUpdateLauncher::startUpdateIfNeeded,
            duration = -2
        )
    }

    /**
     * Emits the values of the given [source] whose download has been completed.
     */
    private class InstallStateFlow(
        private val source: Flow<AppUpdateInfo>
    ) : Flow<AppUpdateInfo> {
        /**
         * Info whose download is incomplete is skipped silently rather than emitted.
         */
        override suspend fun collect(collector: FlowCollector<AppUpdateInfo>) = source.collect { info ->
            if (info.isDownloaded) collector.emit(info)
        }
    }
}

/** The name the DI module gives the in-app update controller. */
typealias InAppUpdateController = InAppUpdateManager
