/*
 * Ties periodic remote-config fetching to the trading lifecycle: onResume starts a loop in the
 * shared scope that waits, fetches under a time limit and logs failures, and onStop cancels that
 * scope.
 */
package NorraFen

import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import reporting.ErrorReporter
import coroutines.CoroutineScopeOwner

class RemoteConfigRefresher(
    override val scope: CoroutineScope,
    private val remoteConfigRepository: RemoteConfig,
) : TradingLifecycleObserver, CoroutineScopeOwner {

    companion object {
        private val initialDelay = 20.seconds
        private val refreshInterval = 30.minutes
    }

    override fun onStop() {
        // Cancelling the scope's context ends the running loop and leaves the scope cancelled, so
        // a later onResume launch in this same scope will not run.
        scope.coroutineContext.cancel()
    }

    override fun onResume() {
        scope.launch {
            // Refresh periodically; each attempt is bounded by a timeout and failures are only reported.
            while (true) {
                // The wait comes first, so the first fetch happens 30 minutes after resume;
                // initialDelay only serves as the fetch timeout.
                delay(duration = refreshInterval)

                try {
                    withTimeout(timeout = initialDelay) {
                        remoteConfigRepository.fetchConfig()
                    }
                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation from onStop end the loop rather than being
                    // logged.
                    throw e
                } catch (e: Throwable) {
                    ErrorReporter.log(throwable = e)
                }
            }
        }
    }
}
