/*
 * Turns a ValidationException into text for the user, choosing a string resource by the
 * exception's name and filling in its limit where the message needs one.
 */
package additionalfields

import android.content.Context
import app.currency.format.CurrencyFormatter
import com.mimenex.trading.R
import formvalidation.ValidationException

class ValidationErrorMessages(
    context: Context,
    private val cashierMoneyFormatter: CurrencyFormatter,
) {

    /**
     * Resource strings are resolved once at construction, so the context is not kept.
     */
    private val requiredMessage: String = context
        .getString(R.string.required_field)
    private val tooShortMessage: String = context
        .getString(R.string.validation_too_short)
    private val minimumDepositMessage: String = context
        .getString(R.string.minimum_deposit)

    /**
     * Unknown names fall back to the required-field text; for example, minAmount with limit 20
     * formats 2000 minor units.
     */
    fun formatError(error: ValidationException): String = when (error.name) {
        "minAmount" ->
            // The limit is given in whole units, the formatter expects minor units
            minimumDepositMessage.format(
                cashierMoneyFormatter.formatPlain(100 * error.limit)
            )
        "minLength" ->
            tooShortMessage.format(error.limit)
        "required" -> requiredMessage
        else -> requiredMessage
    }
}
