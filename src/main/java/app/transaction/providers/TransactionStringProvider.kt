/*
 * Resolves transaction-related string resources through the Context. Each one is exposed as a
 * property getter or a method that looks the string up again on every access. All lookups go
 * through getString or getFormattedString.
 */
package app.transaction.providers

import android.content.Context
import com.mimenex.trading.R

open class TransactionStringProvider(private val context: Context) {

    /**
     * The withdraw statuses are numbered 1 to 5 but declared out of order. Each is a separate
     * resource, so the order of declaration has no effect.
     */
    val withdrawStatus1 get() = getString(R.string.transaction_status_withdraw_status_1)

    val withdrawStatus5 get() = getString(R.string.transaction_status_withdraw_status_5)

    val withdrawStatus2 get() = getString(R.string.transaction_status_withdraw_status_2)

    val turnoverAgreementReason get() = getString(R.string.transaction_rejectionreason_turnover_agreement)

    val freeDealsText get() = getString(R.string.transaction_free_deals)

    fun getString(resId: Int): String = context.getString(resId)

    val createdStatus get() = getString(R.string.transaction_status_created)

    /**
     * The args are spread into the format arguments of Context.getString. They must supply what
     * the resource's placeholders expect; too few arguments, or arguments of the wrong type, make
     * formatting fail at runtime.
     */
    fun getFormattedString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    fun getAmountLabel(): String {
        return getString(R.string.amount)
    }

    fun getDepositCouponBonus(): String {
        return getString(R.string.deposit_coupon_bonus)
    }

    fun getPaymentLimitsAbout(): String {
        return getString(R.string.transaction_rejectionreason_payment_limits_about)
    }

    val depositStatus1 get() = getString(R.string.transaction_status_deposit_status_1)

    val withdrawStatus3 get() = getString(R.string.transaction_status_withdraw_status_3)

    val withdrawStatus4 get() = getString(R.string.transaction_status_withdraw_status_4)

    /** The last row of a deposit still in progress: the step it ends with. */
    val descriptionLink get() = getString(R.string.transaction_completed)

}
