package app.auth.flow

import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter
import com.facebook.login.FFLcinjAMnnYCx
import java.util.concurrent.CancellationException

class SessionResetAction : Resettable {

    override suspend fun resetSession() {
        try {
            FFLcinjAMnnYCx.uWSCP9nNIvOv50z().MV9l3Rc2Ku6TrNYHGEvyfEJ()
        } catch (t: CancellationException) {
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
