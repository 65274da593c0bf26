/*
 * Extends ErrorMapper so that "deal_amount_min" errors show the current minimum trade amount,
 * filled into the error's own message text.
 */
package app.trading.cfd2

import app.browser.tabs.LocalizedError
import app.investments.StandardTradeMinFormatter
import app.locale.ErrorTranslationsUseCase
import app.trading.screens.ErrorMapper
import com.mimenex.trading.data.types.Error

class InvestmentLimitsErrorTranslator(
    errorTranslationsUseCase: ErrorTranslationsUseCase,
    private val investmentsLimitsUseCase: StandardTradeMinFormatter
) : ErrorMapper(errorTranslationsUseCase) {

    init {
        // Registering in init makes the formatter available as soon as the translator is
        // constructed.
        registerFormatter("deal_amount_min", ::formatDealAmountMin)
    }

    private fun formatDealAmountMin(error: Error): LocalizedError {
        val formattedMinAmount = investmentsLimitsUseCase.formatMinTradeAmount()
        // The message acts as a String.format template, and the formatted minimum fills its first
        // placeholder.
        val text = error.errorMessage.format(formattedMinAmount)
        return LocalizedError(text)
    }

}
