/*
 * Turns server errors into localized messages, adding one special case to the inherited mapper: a
 * "deal_amount_min" error gets the current minimum trade amount filled into its own message text.
 */
package app.chart.drt

import com.mimenex.trading.data.types.Error
import app.browser.tabs.LocalizedError
import app.trading.screens.ErrorMapper
import errortranslations.ErrorTranslationsUseCase
import app.investments.StandardTradeMinFormatter

class DealAmountErrorTranslator(
    errorTranslationsUseCase: ErrorTranslationsUseCase,
    private val investmentsLimitsUseCase: StandardTradeMinFormatter,
) : ErrorMapper(errorTranslationsUseCase) {

    init {
        // Registered in init, so the formatter is in place before the mapper handles any error.
        registerFormatter("deal_amount_min", ::formatDealAmountMin)
    }

    private fun formatDealAmountMin(error: Error): LocalizedError {
        // The error message is the format pattern. For example, "Minimum is %s" with a formatted
        // minimum of "$10" gives "Minimum is $10". A pattern with more placeholders than the
        // single argument throws MissingFormatArgumentException.
        val formatted = String.format(
            error.errorMessage,
            investmentsLimitsUseCase.formatMinTradeAmount()
        )
        return LocalizedError(formatted)
    }
}
