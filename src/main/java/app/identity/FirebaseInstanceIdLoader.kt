/*
 * Fetches the Firebase Analytics app instance id once, suspending the caller until the
 * asynchronous task finishes and recording start and outcome in the request log store. The stored
 * id stays null after a failure, so a later call retries.
 */
package app.identity

import android.content.Context
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.google.firebase.analytics.FirebaseAnalytics
import reporting.ErrorReporter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FirebaseInstanceIdLoader(
    private val context: Context,
    private val appLoadingLogger: RequestLogStore,
) {
    companion object

    var appInstanceId: String? = null
        private set

    suspend fun fetchAppInstanceId() {
        if (appInstanceId == null) {
            // The coroutine resumes with Unit in every outcome, so callers learn the result only
            // by checking appInstanceId.
            suspendCancellableCoroutine<Unit> {
                appLoadingLogger.markLoading("load Google app instance id")
                // The completion listener runs on success and failure alike and resumes the
                // coroutine; the failure listener additionally reports the exception.
                FirebaseAnalytics.getInstance(context).appInstanceId
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            appInstanceId = task.result
                            appLoadingLogger.updateStatus("load Google app instance id", RequestStatus.SUCCESS)
                        } else {
                            appLoadingLogger.updateStatus("load Google app instance id", RequestStatus.FAILED)
                        }
                        it.resume(Unit)
                    }.addOnFailureListener { exception ->
                        ErrorReporter.report(InstallationIdException("Unable to get Installation ID", exception))
                        // The completion listener may already have resumed
                        if (it.isActive) it.resume(Unit)
                    }
            }
        }
    }
}
