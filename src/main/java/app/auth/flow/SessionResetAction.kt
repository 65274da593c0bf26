/*
 * Resettable step that logs the user out of the Facebook SDK, reporting failures instead of
 * throwing them.
 */
package app.auth.flow

import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter
import com.facebook.login.LoginManager
import java.util.concurrent.CancellationException

class SessionResetAction : Resettable {

    override suspend fun reset() {
        try {
            LoginManager.getInstance().logOut()
        } catch (t: CancellationException) {
            // Rethrown so coroutine cancellation still propagates rather than being reported as a
            // reset failure.
            throw t
        } catch (t: Throwable) {
            ErrorReporter.log(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    t,
                ),
            )
        }
    }
}
