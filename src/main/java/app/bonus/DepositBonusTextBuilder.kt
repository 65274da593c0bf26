/*
 * Builds DepositBonusesVO view objects for the deposit bonus choices: deposit plus coupon, deposit
 * only, deposit plus risk-free trades, and a no-bonus notice. All label strings are read from the
 * Context once, at construction, and money values pass through the CurrencyFormatter. Every object
 * sets the no-bonus sum to a formatted zero. The link text is "edit" when a coupon or risk-free
 * bonus is present and "add" when none is, so the screen can offer to change or attach one.
 */
package app.bonus

import android.content.Context
import app.currency.format.CurrencyFormatter
import app.deposit.DepositBonusesVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.CashierDepositRiscFreeTrades
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData

class DepositBonusTextBuilder(
    context: Context,
    private val moneyFormatter: CurrencyFormatter,
) {

    /**
     * Resolved once here, so the builder keeps the language that was active when it was created.
     */
    private val addLinkText = context.getString(R.string.add_link)
    private val editText = context.getString(R.string.edit)
    private val cashierBonusText = context.getString(R.string.cashier_deposit_bonus)
    private val couponBonusText = context.getString(R.string.deposit_coupon_bonus)
    private val riskFreeBonusText = context.getString(R.string.deposit_risk_free_bonus)
    private val maxAmountText = context.getString(R.string.deposit_free_deals_max_amount)
    private val tradesMultiplyText = context.getString(R.string.trades_multiply)
    private val newBonusMessage = context.getString(R.string.deposit_new_bonus_message)

    fun createDepositBonus(
        bonusType: String,
        depositBonus: Long,
        depositBonusAmount: Long,
        couponBonus: Long,
        couponBonusAmount: Long,
    ): DepositBonusesVO {
        return DepositBonusesVO(
            selectedBonusType = bonusType,
            withoutBonusSum = moneyFormatter.formatPlain(0),
            depositBonusAmount = depositBonusAmount,
            depositBonusText = String.format(cashierBonusText, depositBonus),
            depositBonusAmountText = moneyFormatter.formatPlain(depositBonusAmount),
            couponBonusAmount = couponBonusAmount,
            couponBonusText = String.format(couponBonusText, couponBonus),
            couponBonusAmountText = moneyFormatter.formatPlain(couponBonusAmount),
            couponBonusLinkText = editText,
        )
    }

    /**
     * Fills the coupon fields with zeros and the add-link text, since no coupon is attached.
     */
    fun createDepositOnlyBonus(
        bonusType: String,
        depositBonus: Long,
        depositBonusAmount: Long,
    ): DepositBonusesVO {
        return DepositBonusesVO(
            selectedBonusType = bonusType,
            withoutBonusSum = moneyFormatter.formatPlain(0),
            depositBonusAmount = depositBonusAmount,
            depositBonusText = String.format(cashierBonusText, depositBonus),
            depositBonusAmountText = moneyFormatter.formatPlain(depositBonusAmount),
            couponBonusAmount = 0,
            couponBonusText = String.format(couponBonusText, 0),
            couponBonusAmountText = moneyFormatter.formatPlain(0),
            couponBonusLinkText = addLinkText,
        )
    }

    /**
     * Shows the deposit bonus next to the risk-free trades: the coupon amount is the trades'
     * total, and the amount text feeds the trade limit and the formatted per-trade amount into the
     * multiply template. For example, a limit of 3 and an amount of 100 pass 3 and
     * formatPlain(100) as the two format arguments.
     */
    fun createRiskFreeBonus(
        bonusType: String,
        amount: Long,
        depositBonus: Long,
        depositBonusAmount: Long,
        rftCoupon: DepositRiskFreeTradesCouponData,
        rft: CashierDepositRiscFreeTrades,
    ): DepositBonusesVO {
        return DepositBonusesVO(
            selectedBonusType = bonusType,
            withoutBonusSum = moneyFormatter.formatPlain(0),
            depositBonusAmount = depositBonusAmount,
            depositBonusText = String.format(cashierBonusText, depositBonus),
            depositBonusAmountText = moneyFormatter.formatPlain(depositBonusAmount),
            couponBonusAmount = rft.totalAmount,
            couponBonusText = String.format(riskFreeBonusText, rftCoupon.bonus),
            couponBonusAmountText = String.format(
                tradesMultiplyText,
                rft.limit,
                moneyFormatter.formatPlain(rft.amount),
            ),
            couponBonusLinkText = editText,
            warningText = maxAmountLabel(rftCoupon, amount)
        )
    }

    /**
     * Returns a copy of the shared no-bonus template, so the template itself keeps no warning
     * text.
     */
    fun createNewBonusInfo(): DepositBonusesVO {
        return withoutBonus.copy(warningText = newBonusMessage)
    }

    /**
     * Built on first use and then reused; it hides the bonus info block and keeps every amount at
     * zero.
     */
    private val withoutBonus by lazy {
        DepositBonusesVO(
            selectedBonusType = "without_bonus",
            withoutBonusSum = moneyFormatter.formatPlain(0),
            depositBonusAmount = 0,
            depositBonusText = String.format(cashierBonusText, 0L),
            depositBonusAmountText = moneyFormatter.formatPlain(0),
            couponBonusAmount = 0,
            couponBonusText = String.format(couponBonusText, 0L),
            couponBonusAmountText = moneyFormatter.formatPlain(0),
            couponBonusLinkText = addLinkText,
            isBonusesInfoVisible = false,
        )
    }

    /**
     * Returns a warning only when the coupon has a sum limit and the deposit reaches it. For
     * example, a limit of 500 warns for an amount of 500 or more but not for 499, and a missing
     * limit never warns.
     */
    private fun maxAmountLabel(rftCoupon: DepositRiskFreeTradesCouponData, amount: Long): String? {
        val sumLimit = rftCoupon.sumLimit
        return if (sumLimit != null && sumLimit <= amount) {
            String.format(maxAmountText, moneyFormatter.formatPlain(sumLimit))
        } else {
            null
        }
    }

    companion object
}
