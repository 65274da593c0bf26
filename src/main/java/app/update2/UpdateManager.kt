package app.update2

import reporting.ErrorReporter
import app.redirect.ReviewerModeGate
import app.update3.BundleUpdateManager
import app.update3.SoftUpdatePreferences
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateManager(
    private val scope: CoroutineScope,
    private val updateHelper: BundleUpdateManager,
    private val updatePrefs: SoftUpdatePreferences,
    private val appAnalytics: AnalyticsTracker,
) {
    companion object {
        private val CHECK_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)
    }

    private var updateInfo: ReviewerModeGate? = null
    private var listener: (() -> Unit)? = null

    private fun checkIntervalElapsed(): Boolean {
        // A check runs only once 86,400,000 ms (one day) have passed since the stored time.
        return Date().time - updatePrefs.lastDisplayTimeMs >= CHECK_INTERVAL_MS
    }

    private suspend fun fetchUpdateInfo(): ReviewerModeGate? {
        try {
            updateHelper.refresh()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // a failed refresh still falls back to the current strategy
            ErrorReporter.log(e)
        }
        return updateHelper.updateStrategy
    }

    fun checkForUpdate() {
        scope.launch {
            if (!checkIntervalElapsed()) {
                return@launch
            }
            val info = fetchUpdateInfo()
            if (info != null && info.isReviewerModeEnabled()) {
                updateInfo = info
                // The time is stored only when an update is offered, so a null or disabled result
                // leaves the next call free to check again.
                updatePrefs.lastDisplayTimeMs = Date().time
                // With no listener set, the info is still kept for startUpdate.
                listener?.invoke()
            }
        }
    }

    fun startUpdate() {
        // Does nothing until a check has stored info.
        updateInfo?.let {
            val name = if (it.isNotReviewerMode) {
                "force_update"
            } else {
                "soft_update"
            }
            appAnalytics.trackUpdateNewVersionInstalled(name)
            it.start()
        }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }
}

/** The name the soft-update popup presenter gives the soft update manager. */
typealias CashierCouponsRepository = UpdateManager
