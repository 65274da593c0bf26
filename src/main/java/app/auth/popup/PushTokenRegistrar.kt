/*
 * Keeps the latest push token and forwards it to the Dorsalin SDK, fetching it from Firebase
 * Messaging on request.
 */
package app.auth.popup

import android.content.Context
import reporting.ErrorReporter
import app.cache.CacheResetErrors.ResetFailure
import app.cache.Resettable
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException

class PushTokenRegistrar(
    private val context: Context,
) : Resettable {
    private var token: String? = null

    private fun registerTokenWithDorsalin(token: String) {
        Dorsalin.handleNewToken(context, token)
    }

    fun setToken(value: String?) {
        token = value
        // A null token is stored but not sent to Dorsalin.
        value?.let(::registerTokenWithDorsalin)
    }

    /**
     * The fetch runs asynchronously and only success is handled, so a failed fetch leaves the
     * stored token unchanged.
     */
    fun fetchFirebaseToken() {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnSuccessListener(
                ::setToken,
            )
    }

    /**
     * Cancellation is rethrown so coroutines stop normally. Any other failure is logged as a
     * ResetFailure and swallowed, so reset never throws it.
     */
    override suspend fun reset() {
        try {
            registerTokenWithDorsalin("")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.log(
                ResetFailure(
                    message = "${this::class.simpleName}: reset failed",
                    cause = e,
                ),
            )
        }
    }
}
