/*
 * Turns Bonus and RiskFreeTrades data into ListItem view objects for the bonus list. Each public
 * create method formats its text through the private helpers, using Android string and plural
 * resources and the MoneyFormatter. It then packs that text with a fixed title resource and icon.
 * The helpers unwrap nullable fields with !!, so a missing field throws a NullPointerException
 * instead of giving a partial item.
 */
package app.bonus.view

import android.annotation.SuppressLint
import android.content.Context
import app.contextutil.getQuantityTextWithArgs
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Bonus
import com.mimenex.trading.data.types.RiskFreeTrades
import kotlin.math.roundToInt

class BonusItemMapper(private val context: Context, private val moneyFormatter: MoneyFormatter) {

    /**
     * Resolved once at construction, so the label stays in the language that was active when the
     * mapper was created.
     */
    private val leverageLabel = context.getString(R.string.leverage)

    /**
     * Joins the label and the leverage as "label: value", e.g. label L and leverage 100 give "L:
     * 100".
     */
    @SuppressLint("StringFormatInvalid")
    private fun formatLeverage(bonus: Bonus): String = String.format("%s: %s", leverageLabel, bonus.leverage.toString())

    /**
     * The remaining count selects the plural form and is also the first format argument, with the
     * limit as the second, e.g. 3 left of 5.
     */
    private fun formatTradesLeft(riskFreeTrades: RiskFreeTrades): String {
        val left = riskFreeTrades.left!!
        return context.getQuantityTextWithArgs(
            R.plurals.trades_counter_of_left,
            left,
            left.toString(),
            riskFreeTrades.limit!!.toString()
        )
    }

    private fun formatTradesAmount(riskFreeTrades: RiskFreeTrades): String {
        val amount = moneyFormatter.formatAmount(riskFreeTrades.amount!!)
        return context.getString(R.string.trades_multiply, riskFreeTrades.limit!!.toString(), amount)
    }

    private fun formatProcessed(bonus: Bonus): String {
        return context.getString(
            R.string.x_of_x_processed,
            moneyFormatter.format(bonus.bets!!),
            moneyFormatter.format(bonus.wager!!)
        )
    }

    /**
     * Multiplying by 100.0 first keeps the division in floating point, e.g. bets 30 and wager 120
     * give 25. A zero wager gives Infinity, or NaN when bets is also zero, and NaN counts as a
     * fully met requirement of 100.
     */
    private fun progressPercent(bonus: Bonus): Int =
        (100.0 * bonus.bets!! / bonus.wager!!).let { if (it.isNaN()) 100 else it.roundToInt() }

    /**
     * Amount, bets and wager must all be non-null; every item gets the coupon title and ticket
     * icon.
     */
    fun createBonusItem(bonus: Bonus): ListItem {
        val depositStatus = moneyFormatter.format(bonus.amount!!)
        val leverage = formatLeverage(bonus)
        val progress = progressPercent(bonus)
        val processed = formatProcessed(bonus)
        return DepositActiveBonusVO(
            R.string.coupon,
            R.drawable.ic_ticket_filled,
            depositStatus,
            processed,
            leverage,
            progress
        )
    }

    /**
     * Left and limit are also passed unformatted alongside the formatted text.
     */
    fun createRiskFreeItem(riskFreeTrades: RiskFreeTrades): ListItem {
        val amount = formatTradesAmount(riskFreeTrades)
        val left = formatTradesLeft(riskFreeTrades)
        return RiskFreeTradesActiveBonusVO(
            R.string.free_transactions,
            R.drawable.ic_trades_fill,
            amount,
            left,
            riskFreeTrades.left!!,
            riskFreeTrades.limit!!
        )
    }

    companion object
}
