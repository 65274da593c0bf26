/*
 * Builds the repeat-deposit screen state from a saved payment method's limits and commission and a
 * requested amount. buildState caps the amount at the maximum, adds the commission to get the
 * button total, and formats both with strings read once at construction.
 */
package app.cashier.repeat

import android.content.Context
import app.currency.format.CurrencyFormatter
import app.deposit.dto.DepositAmountFieldFactory
import app.image.ImageData
import app.image.UrlSvgImageData
import app.payments.PaymentIconUrlBuilder
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.PaymentMethod

class RalsaLorMapper(
    context: Context,
    private val cashierMoneyFormatter: CurrencyFormatter,
    private val depositAmountFieldMapper: DepositAmountFieldFactory,
    private val paymentMethodIconMapper: PaymentIconUrlBuilder,
) {
    /**
     * Both format strings are read once here, so later buildState calls need no Context.
     */
    private val depositButtonFormat: String = context.getString(R.string.deposit_sum_button)
    private val ralsaLorSumPh = context.getString(R.string.repeat_deposit_main_footer_ph)

    private fun PaymentMethod.paymentMethodItem(): ImageData =
        UrlSvgImageData(paymentMethodIconMapper.getIconUrl(this))

    private fun Long.formatDepositButton(): String = String.format(
        depositButtonFormat,
        cashierMoneyFormatter.formatPlain(this)
    )

    private fun Long.depositSum(isVisible: Boolean): String = if (isVisible) {
        String.format(ralsaLorSumPh, cashierMoneyFormatter.formatPlain(this))
    } else ""

    fun buildState(
        repeatableDepositInfo: RepeatableDepositInfo,
        amount: Long
    ): RalsaLorState = with(repeatableDepositInfo.paymentMethodAttributes) {
        val depositAmountRange = minDeposit..maxDeposit
        // Only the upper limit is applied here: with maxDeposit 1000, an amount of 1500 shows as
        // 1000 in the field.
        val finalDepositSum = amount.coerceAtMost(maxDeposit)
        // toLong truncates toward zero: 1000 × 0.02 gives 20, while 999 × 0.015 = 14.985 gives 14.
        val depositSum = (finalDepositSum * getCommission()).toLong()
        // Continuing the example, the button shows the total of 1000 + 20 = 1020.
        val depositSumButton = finalDepositSum + depositSum
        // The commission line is only shown when a commission applies
        val isVisible = getCommission() != 0.0

        RalsaLorState(
            depositAmountFieldVO = depositAmountFieldMapper.create(
                amount = finalDepositSum,
                amountLimits = depositAmountRange,
                inputDelay = 0L
            ),
            paymentMethodImageData = repeatableDepositInfo.paymentMethod.paymentMethodItem(),
            depositButtonText = depositSumButton.formatDepositButton(),
            isDepositButtonEnabled = amount <= depositAmountRange.last &&
                    amount >= depositAmountRange.start,
            commissionLabelText = depositSum.depositSum(isVisible)
        )
    }

    companion object {
        const val MAX_DIGITS = 8
    }
}
