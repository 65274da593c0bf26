/*
 * Turns a BinDeal into a DealDetailVO of display strings by combining money and date formatting
 * with localized label templates. The three templates are read from resources once, at
 * construction, so the Context is used only then. Each helper fills one template with
 * String.format.
 */
package app.dealdetail

import android.content.Context
import app.datetime.DateFormatter
import app.deals2.DealCalculator
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.deal.BinDeal
import java.util.Date

class DealDetailMapper(
    context: Context,
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter,
) {
    private val entryButtonLabel = context.getString(R.string.entry_button)
    private val durationButtonLabel = context.getString(R.string.duration_button)
    private val profitButtonLabel = context.getString(R.string.profit_button)

    private fun formatEntryTime(deal: BinDeal): String {
        val formattedTime = dateFormatter.formatMediumTime(deal.createdAt)
        return String.format(entryButtonLabel, formattedTime)
    }

    private fun formatDuration(deal: BinDeal): String {
        val totalDurationMs = DealCalculator.getTotalDurationMs(deal)
        // The total duration in milliseconds is wrapped in a Date so the formatter can render it
        // as elapsed time.
        val formattedTime = dateFormatter.formatElapsed(Date(totalDurationMs))
        return String.format(durationButtonLabel, formattedTime)
    }

    fun toDetailVO(deal: BinDeal): DealDetailVO {
        return DealDetailVO(
            id = deal.id,
            assetName = deal.assetName,
            investment = moneyFormatter.formatDisplay(deal.amount),
            earnings = moneyFormatter.formatDisplay(deal.income),
            dealEntryDay = dateFormatter.formatDate(deal.createdAt.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()),
            dealEntryTime = formatEntryTime(deal),
            duration = formatDuration(deal),
            income = String.format(profitButtonLabel, deal.paymentRate, "%"),
        )
    }
}
