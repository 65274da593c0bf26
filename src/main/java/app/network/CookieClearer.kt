/*
 * Clears all WebView cookies on reset, reporting failures rather than throwing them.
 */
package app.network

import android.webkit.CookieManager
import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable

class CookieClearer : Resettable {

    override suspend fun reset() {
        try {
            val manager = CookieManager.getInstance()
            manager.removeAllCookies(null)
        } catch (cancelled: CancellationException) {
            // Cancellation must escape so the calling coroutine stops; the generic catch below
            // would otherwise swallow it.
            throw cancelled
        } catch (throwable: Throwable) {
            ErrorReporter.log(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    throwable
                )
            )
        }
    }
}
