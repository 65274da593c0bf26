/*
 * Handles uncaught coroutine exceptions for the view model. The three network exception types are
 * reported, then answered with an ErrorEmitter launch that shows the generic error snackbar.
 */
package app.state

import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import reporting.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: RaltaRoViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // Any other exception is rethrown from handleException, so it is not swallowed here.
        when (exception) {
            is ApiException2, is ApiException3, is RequestException -> {
                ErrorReporter.report(exception)
                viewModel.launchScoped(block = ErrorEmitter())
            }
            else -> { throw exception }
        }
    }
}
