/*
 * Sends click-stream events in the background through the API services. The mapper builds each
 * event synchronously on the caller's thread. Posting then runs as a fire-and-forget coroutine in
 * the injected scope, using an exception handler that logs failures.
 */
package app.clickstream

import app.cookies.awaitResult
import reporting.ErrorReporter
import app.network.ApiServices
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickStreamEventRepository(
    private val scope: CoroutineScope,
    private val apiServiceProvider: ApiServices,
    private val clickStreamEventMapper: ClickStreamEventMapper
) {
    /**
     * The handler is passed to every launch here, so uncaught exceptions from posting go to
     * ErrorReporter.log.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.log(exception)
        }
    }

    private val exceptionHandler = CoroutineErrorHandler(
        key = CoroutineExceptionHandler.Key
    )

    fun sendEvent(
        eventName: String,
        meta: Map<String, Any?>
    ) {
        // The event's id and timestamp come from the call time, even if the coroutine runs later.
        // There is no initialization check on this path.
        clickStreamEventMapper.createEvent(eventName, meta).let { event ->
            scope.launch(exceptionHandler) {
                apiServiceProvider.authorizedClickStreamApiService.postEvent(event).awaitResult()
            }
        }
    }

    /**
     * Отправляет неавторизованное событие в аналитику, если сервис доступен
     */
    fun sendEventIfEnabled(
        eventName: String,
        meta: Map<String, Any?>
    ) {
        // When the services are not initialized, it returns before an event is even built.
        if (!apiServiceProvider.isApiServiceInitialized) return
        clickStreamEventMapper.createEvent(eventName, meta).let { event ->
            scope.launch(exceptionHandler) {
                apiServiceProvider.unauthorizedClickStreamApiService.unregisterEvent(event).awaitResult()
            }
        }
    }
}
