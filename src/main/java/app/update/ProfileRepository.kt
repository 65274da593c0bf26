/*
 * Wraps the Play in-app update API. appUpdateInfoFlow is built with an onStart callback that
 * fetches update info into a state flow. startUpdate launches the update flow and registers the
 * install-state listener. The listener publishes each install state; once the update is
 * downloaded, it removes itself and fetches the info again. appUpdateInfo must be loaded before
 * startUpdate is called.
 */
package app.update

import delegates.asDelegate
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import app.core2.isDownloaded
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import solbeVia.onStartAndCompletion
import com.google.android.play.core.common.IntentSenderForResultStarter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import reporting.ErrorReporter

class ProfileRepository(
    private val appAnalytics: AnalyticsTracker,
    private val appUpdateManager: AppUpdateManager,
) {
    /**
     * Stays null until the first successful fetch; a failed fetch keeps the previous value.
     */
    private val appUpdateInfoState = MutableStateFlow<AppUpdateInfo?>(null)
    val appUpdateInfoFlow: Flow<AppUpdateInfo?> = appUpdateInfoState.onStartAndCompletion(
        onStart = { requestAppUpdateInfo() },
    )
    var appUpdateInfo: AppUpdateInfo? by appUpdateInfoState.asDelegate()
        private set

    private val installStateFlowMutable = MutableStateFlow<InstallState?>(null)
    val installStateFlow: Flow<InstallState?> = installStateFlowMutable
    private var installState: InstallState? by installStateFlowMutable.asDelegate()

    /**
     * The result arrives asynchronously through the Task listeners, and failures are only
     * reported.
     */
    private fun requestAppUpdateInfo() {
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener {
                appUpdateInfoState.value = it
            }
            addOnFailureListener { ErrorReporter.report(it) }
        }
    }

    /** One listener instance, so unregisterListener removes the one registerListener added. */
    private val installStateListener = InstallStateUpdatedListener(::onInstallStateChanged)

    /**
     * Once the update is downloaded, the listener is removed so later states are not observed, and
     * the info is fetched again so it shows the downloaded status. The state is still published
     * after that.
     */
    private fun onInstallStateChanged(state: InstallState) {
        if (state.isDownloaded) {
            appUpdateManager.unregisterListener(installStateListener)
            requestAppUpdateInfo()
        }
        installState = state
    }

    /**
     * Only a non-OK result is handled here: it fetches the info again and reports the result code.
     * Download progress on an OK result comes through the listener instead.
     */
    fun onUpdateActivityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            requestAppUpdateInfo()
            ErrorReporter.report(UpdateResultException(result.resultCode))
        }
    }

    /**
     * completeUpdate installs the downloaded update, which restarts the app.
     */
    fun onUpdateRequested() {
        appAnalytics.trackUpdateNewVersionInstalled("in_app_update")
        appUpdateManager.completeUpdate()
    }

    /**
     * requireNotNull throws IllegalArgumentException if no info has been fetched yet. The flexible
     * type is used when allowed, otherwise the immediate one.
     */
    fun startUpdate(intentSenderForResultStarter: IntentSenderForResultStarter) {
        appUpdateManager.startUpdateFlowForResult(
            requireNotNull(appUpdateInfo) { "Required app update info not null" },
            intentSenderForResultStarter,
            AppUpdateOptions.defaultOptions(
                if (appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) == true) AppUpdateType.FLEXIBLE
                else AppUpdateType.IMMEDIATE
            ),
            UPDATE_REQUEST_CODE,
        )
        appUpdateManager.registerListener(installStateListener)
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 12
    }
}

/** The names the in-app update screens and DI give the Play in-app update use case. */
typealias InAppUpdateManager2 = ProfileRepository
typealias InAppUpdateUseCase = ProfileRepository
