/*
 * Turns coupon and tournament-present responses into CouponDialogContent values for a dialog, with
 * one builder method per coupon kind. Each method picks the figures from the response, formats
 * money through MoneyFormatter and dates through DateFormatter, and fills localized strings from
 * the Context resources. Every kind except the tournament present carries an activation deadline,
 * built by one shared helper from the coupon's validTo. The methods keep no state between calls,
 * and isAcceptButtonEnabled is passed through unchanged. Malformed input, such as a missing key,
 * an empty bonus list or an unknown status, throws an exception instead of producing a partial
 * dialog.
 */
package app.coupons

import android.content.Context
import app.contextutil.getAppName
import app.coupons2.CouponDialogContent
import app.datetime.DateFormatter
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import com.mimenex.trading.data.types.GeneralCouponData
import com.mimenex.trading.data.types.TournamentPresent

class CouponContentBuilder(
        private val context: Context,
        private val dateFormatter: DateFormatter,
        private val moneyFormatter: MoneyFormatter
) {

    /**
     * Shows the formatted amount twice, once as the field and once inside the accept label, and
     * shows the coupon's leverage as text.
     */
    fun buildCommonCoupon(coupon: CommonCoupon, isAcceptButtonEnabled: Boolean) : CouponDialogContent {
        val amount = moneyFormatter.format(coupon.data.amount)
        return CouponDialogContent(activateBefore = activateBeforeText(coupon),
            addFundsTitle = context.getString(R.string.amount),
            addFunds = amount,
            addedLeverage = coupon.data.leverage.toString(),
            acceptBonusValue = context.getString(R.string.get_money, amount),
            description = context.getString(R.string.non_deposit_bonus_text),
            isAcceptButtonEnabled  = isAcceptButtonEnabled
        )
    }

    fun buildTournamentPresent(present: TournamentPresent, isAcceptButtonEnabled: Boolean): CouponDialogContent {
        // getValue throws NoSuchElementException when the map has no "amount" key, and the cast
        // throws if the value is not a Number; toLong drops any fraction, so 12.7 is shown as 12.
        val amount = moneyFormatter.format((present.data.getValue("amount") as Number).toLong())
        // Deadline and leverage are left empty for a present.
        return CouponDialogContent(activateBefore = "",
            addFundsTitle = context.getString(R.string.amount),
            addFunds = amount,
            addedLeverage = "",
            acceptBonusValue = context.getString(R.string.get_money, amount),
            description = context.getString(R.string.get_money_instantly, amount),
            isAcceptButtonEnabled = isAcceptButtonEnabled
        )
    }

    /**
     * Uses the same data as buildCommonCoupon, but joins the leverage and amount into one
     * trades_of_sum line and uses the activate_button string as the accept label.
     */
    fun buildYouGotCoupon(coupon: CommonCoupon, isAcceptButtonEnabled: Boolean) : CouponDialogContent {
        val leverage = coupon.data.leverage.toString()
        val amount = moneyFormatter.formatAmount(coupon.data.amount)
        return CouponDialogContent(activateBefore = activateBeforeText(coupon),
            addFundsTitle = context.getString(R.string.you_got),
            addFunds = context.getString(R.string.trades_of_sum, leverage, amount),
            addedLeverage = "",
            acceptBonusValue = context.getString(R.string.activate_button),
            description = context.getString(R.string.trades_description),
            isAcceptButtonEnabled = isAcceptButtonEnabled
        )
    }

    fun buildRiskFreeTradesCoupon(coupon: DepositRiskFreeTradesCoupon, isAcceptButtonEnabled: Boolean) : CouponDialogContent {
        // A bonus of 25 gives "25%", which both statuses reuse.
        val percent = String.format("%s%%", coupon.data.bonus)
        // Only the "issued" and "received" statuses are handled; any other status throws
        // IllegalStateException through error.
        return when(coupon.coupon.status) {
            "issued" -> {
                val minDepositAmount = moneyFormatter.formatAmount(coupon.data.minDepositAmount)
                CouponDialogContent(activateBefore = activateBeforeText(coupon),
                    addFundsTitle = context.getString(R.string.you_get),
                    addFunds = context.getString(R.string.trades_for_deposit, percent),
                    addedLeverage = "",
                    acceptBonusValue = context.getString(R.string.get),
                    description = context.getString(R.string.trades_before_cashier, minDepositAmount),
                    isAcceptButtonEnabled = isAcceptButtonEnabled
                )
            }
            "received" -> {
                // A received coupon must already carry its riskFreeTrades, and a null value here
                // throws IllegalArgumentException.
                val riskFreeTrades = requireNotNull(coupon.data.riskFreeTrades)
                val leverage = riskFreeTrades.leverage.toString()
                val amount = moneyFormatter.formatAmount(riskFreeTrades.amount)
                CouponDialogContent(activateBefore = activateBeforeText(coupon),
                    addFundsTitle = context.getString(R.string.you_got),
                    addFunds = context.getString(R.string.trades_of_sum, leverage, amount),
                    addedLeverage = "",
                    acceptBonusValue = context.getString(R.string.activate_button),
                    description = context.getString(R.string.trades_after_cashier, percent),
                    isAcceptButtonEnabled = isAcceptButtonEnabled
                )
            }
            else -> error("Incorrect deposit free trades coupon status: ${coupon.coupon.status}")
        }
    }

    fun buildWelcomeBonusCoupon(coupon: DepositCoupon, isAcceptButtonEnabled: Boolean) : CouponDialogContent {
        // The entry with the smallest amount is shown: with amounts 100 and 500 the 100 entry is
        // chosen, and on a tie the first such entry is kept. An empty list throws.
        val bonusInfo = coupon.data.minByOrNull { it.amount }
            ?: throw IllegalArgumentException("Coupon with empty data")
        return CouponDialogContent(activateBefore = activateBeforeText(coupon),
            addFundsTitle = context.getString(R.string.amount) ,
            addFunds = String.format("+ %s%%", bonusInfo.bonus),
            addedLeverage = bonusInfo.leverage.toString(),
            acceptBonusValue = context.getString(R.string.button_get_bonus, String.format("%s%%", bonusInfo.bonus)),
            description = context.getString(R.string.welcome_bonus_text, context.getAppName(), bonusInfo.bonus.toString()),
            isAcceptButtonEnabled = isAcceptButtonEnabled
        )
    }

    fun buildDepositBonusCoupon(coupon: DepositCoupon, isAcceptButtonEnabled: Boolean) : CouponDialogContent {
        // Selects the entry the same way as the welcome bonus, and here that minimum amount is
        // also formatted into the description.
        val bonusInfo: GeneralCouponData = coupon.data.minByOrNull { it.amount }
            ?: throw IllegalArgumentException("Coupon with empty data")
        val amount = moneyFormatter.format(bonusInfo.amount)
        return CouponDialogContent(activateBefore = activateBeforeText(coupon),
            addFundsTitle = context.getString(R.string.amount) ,
            addFunds = String.format("+ %s%%", bonusInfo.bonus),
            addedLeverage = bonusInfo.leverage.toString(),
            acceptBonusValue = context.getString(R.string.button_get_bonus, String.format("%s%%", bonusInfo.bonus)),
            description = context.getString(R.string.deposit_bonus_text, bonusInfo.bonus.toString(), amount),
            isAcceptButtonEnabled = isAcceptButtonEnabled
        )
    }

    /**
     * Shared deadline line for every dated coupon, with validTo formatted as a medium date and
     * short time.
     */
    private fun activateBeforeText(coupon: Coupon) =
            context.getString(R.string.activate_before, dateFormatter.formatMediumDateShortTime(coupon.coupon.validTo))

    companion object
}
