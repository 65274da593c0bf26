/*
 * Turns a binary-option deal into the list item shown for trading-signal deals, combining header
 * objects from the asset and signal mappers, formatted money, a colour and a time-based progress
 * bar. Server time is read separately for the expiry check, the remaining label and the
 * percentage, so these values can reflect slightly different instants. Once the deal is expired,
 * the progress bar is hidden and isClosedCytaZoVisible is set instead.
 */
package app.alvevo

import android.content.Context
import app.contextutil.lazyColor
import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.deals2.DealMetrics
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import app.assets.header.AssetHeaderMapper
import trading.signal.deal.TradingSignalDealAdapterItem
import trading.signals.ui.SignalHeaderMapper
import java.util.Date

class BinDealItemMapper(
    context: Context,
    private val serverTimeProvider: ServerTimeProvider,
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val assetHeaderMapper: AssetHeaderMapper,
    private val tradingSignalHeaderMapper: SignalHeaderMapper,
) {

    private val primaryColor by context.lazyColor(R.color.textPrimary)

    private val accentColor by context.lazyColor(R.color.textAccent)

    /**
     * Accent colour only for a strictly positive real-time win; a zero result or a loss both fall
     * back to the primary text colour.
     */
    private fun pickStatusColor(deal: BinDeal): Int {
        return if (deal.winRealTimeCalculated > 0) {
            accentColor
        } else {
            primaryColor
        }
    }

    /**
     * Wraps the remaining milliseconds, a duration rather than a timestamp, in a Date before
     * handing it to formatElapsed.
     */
    private fun formatFinishedAt(deal: Deal): String {
        val remainingMs = DealMetrics.getRemainingMs(deal, serverTimeProvider.getServerTimeMs())
        return dateFormatter.formatElapsed(Date(remainingMs))
    }

    fun toUiModel(deal: BinDeal): TradingSignalDealAdapterItem {
        val isExpired = DealMetrics.isExpired(deal, serverTimeProvider.getServerTimeMs())

        return TradingSignalDealAdapterItem(
            id = deal.uuid,
            assetHeaderVO = assetHeaderMapper.createHeaderForDeal(deal),
            tradingSignalHeaderVO = tradingSignalHeaderMapper.createBinDealHeader(deal),
            amount = moneyFormatter.format(deal.amount),
            income = moneyFormatter.format(deal.winRealTimeCalculated),
            incomeColor = pickStatusColor(deal),
            progressLabel = formatFinishedAt(deal),
            progress = DealMetrics.getRemainingPercent(
                deal,
                serverTimeProvider.getServerTimeMs()
            ),
            isProgressVisible = !isExpired,
            isClosedCytaZoVisible = isExpired
        )
    }
}
