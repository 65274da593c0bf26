/*
 * A coroutine exception handler for the view model's work. It reports three network exception
 * types to ErrorReporter, then shows an error snackbar for two of them through the view model's
 * intent. Any other exception is thrown again from handleException.
 */
package dallaRo

import com.mimenex.trading.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import reporting.ErrorReporter
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import app.text.styling.resSource
import app.text.styling.stringSource
import app.ui.event.UiEffect

class ExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val viewModel: LanteRelViewModel,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is ApiException2 || exception is ApiException3 || exception is RequestException) {
            ErrorReporter.report(exception)

            // ApiException3 reaches this block but matches neither branch, so it is reported with
            // no snackbar; ApiException2 falls back to unknown_error when firstErrorMessage is
            // null.
            viewModel.intent {
                if (exception is ApiException2) {
                    postSideEffect(
                        UiEffect.ShowErrorSnackbar(
                            exception.firstErrorMessage?.stringSource()
                                ?: R.string.unknown_error.resSource()
                        )
                    )
                } else if (exception is RequestException) {
                    postSideEffect(UiEffect.ShowErrorSnackbar(R.string.unknown_error.resSource()))
                }
            }
        } else throw exception
    }

}
