/*
 * Maps errors to localized messages: subclasses register formatters keyed by validation, and
 * handle passes a translation to the callback only when isHandled accepts the error.
 */
package app.trading.screens

import com.mimenex.trading.data.types.Error
import app.browser.tabs.LocalizedError
import locale.ErrorTranslationsUseCase

open class ErrorMapper(
    private val errorTranslationsUseCase: ErrorTranslationsUseCase
) {

    fun interface ErrorFormatter {

        fun format(error: Error): LocalizedError

    }

    private val formatters: MutableMap<String, ErrorFormatter> = mutableMapOf()

    /**
     * A later registration for the same validation replaces the earlier formatter.
     */
    protected fun registerFormatter(validation: String, formatter: ErrorFormatter) {
        formatters[validation] = formatter
    }

    /**
     * Accepts every error here; subclasses can override it to choose which errors reach the
     * callback.
     */
    open fun isHandled(error: Error): Boolean {
        return true
    }

    fun handle(
        error: Error,
        onResult: (LocalizedError) -> Unit
    ) {
        if (isHandled(error)) {
            onResult(translate(error))
        }
    }

    // Uses the formatter registered for the error's validation, else the translated error code
    open fun translate(error: Error): LocalizedError {
        return formatters[error.errorValidation]?.format(error)
            ?: LocalizedError(errorTranslationsUseCase.translate(error.errorCode))
    }

    /**
     * Calls onResult once per handled error, in list order; an empty list produces no calls.
     */
    fun translateAll(errors: List<Error>, onResult: (error: LocalizedError) -> Unit) {
        errors.forEach { error ->
            handle(error, onResult)
        }
    }

}
