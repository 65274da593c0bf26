/*
 * Turns a raw deposit amount and its limits into a DepositAmountFieldVO; the hint text and
 * currency drawable are built once in the constructor and reused by every create call.
 */
package app.deposit.dto

import android.content.Context
import core.BaseChart
import app.currency.CurrencyManager
import app.currency.format.CurrencyFormatter
import com.mimenex.trading.R
import kotlin.ranges.LongRange

class DepositAmountFieldFactory(
    context: Context,
    textDrawer: BaseChart,
    currencyRepository: CurrencyManager,
    private val cashierMoneyFormatter: CurrencyFormatter,
) {

    private val minimumDepositText = context.getString(R.string.minimum_deposit)
    private val currencyIcon =
        textDrawer.createTextDrawable(currencyRepository.getCurrencyUnit(), R.dimen.text_size_h3)

    /**
     * Integer division truncates, so amount 4999 becomes the text "49".
     */
    fun create(amount: Long, amountLimits: LongRange, inputDelay: Long) =
        DepositAmountFieldVO(
            amount = (amount / 100).toString(),
            amountLimits = deriveStepRange(amountLimits),
            currencyIcon = currencyIcon,
            errorMessage = buildErrorMessage(amount, amountLimits),
            inputDelay = inputDelay,
        )

    /**
     * Only the upper bound is used: last 100000 gives 0 until 10000, which is 0..9999.
     */
    private fun deriveStepRange(amountLimits: LongRange): LongRange =
        0L until amountLimits.last / 10

    /**
     * Only amounts below the lower limit get a message; amounts above the upper limit still get an
     * empty string.
     */
    private fun buildErrorMessage(amount: Long, amountLimits: LongRange): String = when {
        amount < amountLimits.first -> String.format(
            minimumDepositText,
            cashierMoneyFormatter.formatDecimal(amountLimits.first),
        )
        else -> ""
    }

    companion object
}
