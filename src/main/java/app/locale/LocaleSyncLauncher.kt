/*
 * Runs a background sync that first syncs the locale and then loads error translations. The order
 * matters because the load reads localeUseCase.locale after syncLocale returns. Each start cancels
 * the previous job before launching a new one. Failures go to a handler that reports known network
 * errors and rethrows everything else.
 */
package app.locale

import app.network.ApiException
import app.network.ApiResponseException
import app.network.RequestException
import reporting.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocaleSyncLauncher(
    private val scope: CoroutineScope,
    private val localeUseCase: LocaleManager,
    private val errorTranslationsUseCase: ErrorTranslationsUseCase
) {
    private var job: Job? = null
    /**
     * The CoroutineExceptionHandler companion object is its context key, so this element fills the
     * exception-handler slot of the launch context.
     */
    private val exceptionHandler = LocaleSyncExceptionHandler(CoroutineExceptionHandler)

    fun start() {
        job?.cancel()
        job = scope.launch(exceptionHandler) {
            localeUseCase.syncLocale()
            errorTranslationsUseCase.loadTranslations(localeUseCase.locale)
        }
    }

    class LocaleSyncExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        // Known API errors are only reported; anything else is rethrown
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is ApiException, is ApiResponseException, is RequestException -> {
                    ErrorReporter.report(exception)
                }
                else -> throw exception
            }
        }
    }
}
