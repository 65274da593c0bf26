/*
 * Extends the shared error mapper for deals. It registers a formatter for the deal_amount_min code
 * that fills in the minimum trade amount, and it reports duplicate_deal validation errors as not
 * handled.
 */
package alveVo.panel

import app.browser.tabs.LocalizedError
import app.investments.StandardTradeMinFormatter
import app.locale.ErrorTranslationsUseCase
import app.trading.screens.ErrorMapper
import com.mimenex.trading.data.types.Error

class DealErrorMapper(
    errorTranslationsUseCase: ErrorTranslationsUseCase,
    private val investmentsLimitsUseCase: StandardTradeMinFormatter
) : ErrorMapper(errorTranslationsUseCase) {

    init {
        registerFormatter("deal_amount_min", ::formatDealAmountMin)
    }

    private fun formatDealAmountMin(error: Error): LocalizedError {
        // errorMessage acts as the format string, so its placeholder receives the formatted
        // minimum amount.
        val message = error.errorMessage.format(investmentsLimitsUseCase.formatMinTradeAmount())
        return LocalizedError(message)
    }

    override fun isHandled(error: Error) = error.errorValidation !in IGNORED_VALIDATIONS

    companion object {
        private val IGNORED_VALIDATIONS = setOf(
            "duplicate_deal"
        )
    }
}
