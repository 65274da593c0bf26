/*
 * Assembles the deposit amount view object from raw values. The credited sum is formatted as plain
 * money, the status name is turned into a label and a color, and the amount input field is built
 * from the amount, its limits and the input delay. A null status name gives the localized default
 * label and a color of 0.
 */
package app.cashier.deposit

import android.content.Context
import app.currency.format.CurrencyFormatter
import app.deposit.DepositAmountVO
import app.deposit.dto.DepositAmountFieldFactory
import app.status.StatusResources
import com.mimenex.trading.R
import kotlin.ranges.LongRange

class DepositFieldStateFactory(
    context: Context,
    private val statusMapper: StatusResources,
    private val cashierMoneyFormatter: CurrencyFormatter,
    private val depositAmountFieldMapper: DepositAmountFieldFactory
) {
    /**
     * Read once from resources when the factory is built, and reused for every null status.
     */
    private val defaultStatusName: String = context.getString(R.string.no_status_upgrade)

    fun build(
        amount: Long,
        newUserStatusName: String?,
        credited: Long,
        amountLimits: LongRange,
        amountInputDelay: Long,
    ) = DepositAmountVO(
        creditedSum = cashierMoneyFormatter.formatPlain(credited),
        accountStatus = statusNameOf(newUserStatusName),
        accountStatusIcon = statusIdOf(newUserStatusName),
        depositAmountFieldVO = depositAmountFieldMapper.create(
            amount = amount,
            amountLimits = amountLimits,
            inputDelay = amountInputDelay
        )
    )

    /**
     * The resource lookup runs only when a status name is given. Otherwise the default label is
     * returned.
     */
    private fun statusNameOf(status: String?) =
        status?.let(statusMapper::getStatusLabel) ?: defaultStatusName

    /**
     * Supplies accountStatusIcon with getStatusColor's result. A null status gives 0 instead of a
     * looked-up value.
     */
    private fun statusIdOf(status: String?) =
        status?.let(statusMapper::getStatusColor) ?: 0
}
