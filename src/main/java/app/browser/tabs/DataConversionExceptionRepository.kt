/*
 * Broadcasts data conversion exceptions to current collectors through one shared flow.
 * emitException publishes without suspending, and exceptionFlow exposes that flow read-only.
 */
package app.browser.tabs

import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class DataConversionExceptionRepository {

    /**
     * With replay 0, late collectors miss earlier exceptions. The one extra buffer slot lets
     * tryEmit succeed while a collector lags, and once it is full the exception is dropped.
     */
    private val mutableExceptionFlow = MutableSharedFlow<DataConversionException>(replay = 0, extraBufferCapacity = 1)

    val exceptionFlow: SharedFlow<DataConversionException>

    init {
        exceptionFlow = mutableExceptionFlow
    }

    fun emitException(exception: DataConversionException) {
        mutableExceptionFlow.tryEmit(exception)
    }

    /**
     * Failure to convert data, optionally naming the target type.
     */
    class DataConversionException : Throwable {

        constructor(
            type: Type,
            cause: Throwable
        ) : super("Parse error for type: $type", cause)

        constructor(
            cause: Throwable
        ) : super("Parsing error", cause)
    }
}
