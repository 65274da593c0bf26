package app.startup

import app.education.EducationRepository
import app.identity.AdvertisingIdLoader
import app.logging.ErrorLogger
import app.profile.ProfileSyncManager
import app.scope.StartupScope
import kotlinx.coroutines.TimeoutCancellationException

internal class AppStartup(
    private val remoteConfigLoader: RemoteConfigLoader,
    private val advertisingIdLoader: AdvertisingIdLoader,
    private val profileSyncManager: ProfileSyncManager,
    private val educationRepository: EducationRepository,
    private val listener: StartupListener?,
) {

    /**
     * Listens to start-up events.
     */
    interface StartupListener {

        /**
         * The default body does nothing, so implementers override only what they need.
         */
        fun log(msg: String) {}
    }

    // A failed task is wrapped and rethrown when rethrow is set or it timed out; otherwise it is only logged.
    fun loadUserToken(rethrow: Boolean, status: AppStartupTaskStatus?): suspend StartupScope.() -> Unit = {
        try {
            profileSyncManager.connectSocket()
            listener?.log("User token loaded")
        } catch (cause: Throwable) {
            // A timeout is rethrown even when rethrow is false, so an expired time limit always
            // ends the task with an error and is never just logged.
            if (rethrow || cause is TimeoutCancellationException) {
                throw SheetController(cause, status)
            } else {
                ErrorLogger.logError(cause)
            }
        }
    }

    /**
     * Like the other loaders, this only builds the task; nothing runs until the lambda is invoked
     * in a StartupScope.
     */
    fun loadAdvertisingId(rethrow: Boolean, status: AppStartupTaskStatus?): suspend StartupScope.() -> Unit = {
        try {
            advertisingIdLoader.loadAdvertisingId()
            // A null advertisingInfo after a load that did not throw is only reported through the
            // listener, never raised.
            val message = if (advertisingIdLoader.advertisingInfo == null) {
                "Advertising info not loaded"
            } else {
                "Advertising info loaded"
            }
            listener?.log(message)
        } catch (cause: Throwable) {
            if (rethrow || cause is TimeoutCancellationException) {
                throw SheetController(cause, status)
            } else {
                ErrorLogger.logError(cause)
            }
        }
    }

    fun loadEducationTags(rethrow: Boolean, status: AppStartupTaskStatus?): suspend StartupScope.() -> Unit = {
        try {
            // An empty token skips the refresh as a normal outcome, not a failure, so nothing
            // reaches the catch and the repository is never called.
            if (remoteConfigLoader.educationTagsApiToken().isNotEmpty()) {
                educationRepository.refreshTags()
                listener?.log("Education tags loaded")
            } else {
                listener?.log("Education tags skipped")
            }
        } catch (cause: Throwable) {
            if (rethrow || cause is TimeoutCancellationException) {
                throw SheetController(cause, status)
            } else {
                ErrorLogger.logError(cause)
            }
        }
    }
}
