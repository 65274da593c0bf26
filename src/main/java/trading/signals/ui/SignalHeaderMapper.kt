/*
 * Turns a signal or a deal opened on a signal into header data. Both paths pass minutes and a
 * trend to one builder, which picks the label, colour and icon by trend.
 */
package trading.signals.ui

import android.content.Context
import app.contextutil.lazyColor
import app.contextutil.lazyString
import app.deals2.durationMinutes
import app.signals2.getRemainingMinutes
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal

/** Builds the head line of a signal row (from the signal) and of a deal opened on a signal. */
class SignalHeaderMapper(private val context: Context) {

    /**
     * CALL uses the up label and positive colour, PUT the down label and negative colour. The
     * values come through the context-backed delegates.
     */
    private val upLabel by context.lazyString(R.string.signals_trend_up)
    private val downLabel by context.lazyString(R.string.signals_trend_down)
    private val positiveColor by context.lazyColor(R.color.textPositive)
    private val negativeColor by context.lazyColor(R.color.textNegative)

    /** The signal's window, in whole minutes. */
    fun createSignalHeader(signal: Signal): TradingSignalHeaderVO = create(signal.getRemainingMinutes(), signal.trend)

    /**
     * A deal uses its whole duration in minutes, whereas a signal uses its remaining minutes.
     */
    fun createBinDealHeader(deal: BinDeal): TradingSignalHeaderVO = create(deal.durationMinutes, deal.trend)

    /**
     * The minutes are formatted into signals_expiration_minutes. The three whens must stay in
     * step: CALL maps to the up label, positive colour and up icon, and PUT to the down ones.
     */
    private fun create(minutes: Long, trend: Trend) = TradingSignalHeaderVO(
        expirationTime = context.getString(R.string.signals_expiration_minutes, minutes),
        trend = when (trend) {
            Trend.CALL -> upLabel
            Trend.PUT -> downLabel
        },
        trendColor = when (trend) {
            Trend.CALL -> positiveColor
            Trend.PUT -> negativeColor
        },
        trendIconRes = when (trend) {
            Trend.CALL -> R.drawable.ic_trade_up_filled_20
            Trend.PUT -> R.drawable.ic_trade_down_filled_20
        },
    )
}
