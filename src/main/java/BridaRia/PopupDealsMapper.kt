/*
 * Adds deal results to a popup's data and derives what the popup displays. updateDealsPopup
 * changes the given DealsPopupData in place. It updates the counters first, then recomputes the
 * formatted income, title and color from the new totals. createPopupData only builds an empty
 * record, which PopupMapper then passes through updateDealsPopup.
 */
package BridaRia

import android.content.Context
import app.contextutil.getColorCompat
import app.contextutil.getQuantityTextWithArgs
import app.money.MoneyFormatter
import app.popup.DealsPopupData
import app.popup.PopupType
import com.mimenex.trading.R

class PopupDealsMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
) {

    /**
     * Both colors are resolved once, at construction, so the context must already resolve
     * resources when the mapper is built.
     */
    private val winColor = context.getColorCompat(R.color.textAccent)
    private val loseColor = context.getColorCompat(R.color.textPrimary)

    fun updateDealsPopup(dealsPopupData: DealsPopupData, amount: Long, income: Long) {
        dealsPopupData.count++
        dealsPopupData.investment += amount
        dealsPopupData.income += income
        // This formats the running total after the increment, so incomes of 50 and then -20
        // display as 30.
        dealsPopupData.formattedIncome = formatIncome(dealsPopupData.popupType, dealsPopupData.income)
        // The title is built after count++ has run, so the plural uses the new count.
        dealsPopupData.title = buildTitle(
            isSingleCount = dealsPopupData.isSingleCount(),
            assetName = dealsPopupData.assetName,
            count = dealsPopupData.count,
        )
        dealsPopupData.incomeColor = colorFor(dealsPopupData.isProfitable())
    }

    fun createPopupData(
        popupType: PopupType,
        assetName: String,
        liveTime: Long,
    ): DealsPopupData {
        return DealsPopupData(popupType, assetName, liveTime = liveTime)
    }

    private fun buildTitle(
        isSingleCount: Boolean,
        assetName: String,
        count: Int,
    ): String {
        return if (isSingleCount) {
            assetName
        } else {
            // count is passed twice: once to choose the plural form and once as the format
            // argument.
            context.getQuantityTextWithArgs(R.plurals.trades, count, count)
        }
    }

    private fun colorFor(isWin: Boolean): Int = if (isWin) winColor else loseColor

    private fun formatIncome(popupType: PopupType, income: Long): String {
        return when (popupType) {
            // Tournament popups use formatPlain, and every other type uses formatSigned.
            PopupType.TOURNAMENT_DEALS -> moneyFormatter.formatPlain(income)
            else -> moneyFormatter.formatSigned(income)
        }
    }
}
