/*
 * Turns raw investment and income amounts into a display object. Both sums go through the
 * formatter, and the income colour is picked by the sign of the income.
 */
package app.investment

import android.content.Context
import app.contextutil.getColorCompat
import app.money.MoneyFormatter
import com.mimenex.trading.R

class ActiveDealsSumsMapper(
    context: Context,
    private val moneyFormatter: MoneyFormatter
) {
    private val accentColor = context.getColorCompat(R.color.textAccent)
    private val primaryColor = context.getColorCompat(R.color.textPrimary)

    fun map(
        isVisibleActiveInvestment: Boolean,
        investment: Long,
        income: Long
    ) = ActiveDealsSumsVO(
        isVisibleActiveInvestment = isVisibleActiveInvestment,
        totalInvestment = moneyFormatter.formatDisplay(investment),
        expectedIncome = moneyFormatter.formatDisplay(income),
        expectedIncomeColor = if (income > 0) accentColor else primaryColor
    )
}
