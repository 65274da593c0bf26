/*
 * Runs the config fetch from ConfigRepository in the given scope, cancelling the previous job
 * before each launch. Uncaught failures go to ErrorHandler, which logs API, network and request
 * errors so they do not escape.
 */
package app.auth

import reporting.ErrorReporter
import app.network.ApiException
import app.network.NetworkException
import app.network.RequestException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigSyncManager(
    private val scope: CoroutineScope,
    private val configRepository: ConfigRepository
) {
    private var job: Job? = null

    fun refresh() {
        // Cancelling ends the earlier fetch with a CancellationException, which the exception
        // handler does not receive.
        job?.cancel()
        job = scope.launch(ErrorHandler) {
            configRepository.fetchConfig()
        }
    }

    // Logs expected API and network failures, rethrows anything else
    private object ErrorHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Matching is by type, so subclasses of these three exceptions are logged as well.
            when (exception) {
                is ApiException -> ErrorReporter.log(exception)
                is NetworkException -> ErrorReporter.log(exception)
                is RequestException -> ErrorReporter.log(exception)
                else -> throw exception
            }
        }
    }
}
