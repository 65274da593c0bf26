/*
 * Turns a trading signal into the values its snackbar displays: a direction label, colour and icon
 * chosen from the trend, and countdown text measured against server time. A hidden empty value is
 * also offered for when no signal is shown.
 */
package app.signal.snackbar

import android.content.Context
import android.graphics.Color
import app.contextutil.lazyColor
import app.contextutil.lazyString
import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.signals2.getMillisUntilBefore
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import java.util.Date

class TradingSignalSnackbarMapper(
    context: Context,
    private val serverTimeProvider: ServerTimeProvider,
    private val dateFormatter: DateFormatter,
) {

    private val openUpLabel by context.lazyString(R.string.signals_open_trade_up)
    private val openDownLabel by context.lazyString(R.string.signals_open_trade_down)
    private val positiveColor by context.lazyColor(R.color.textPositive)
    private val negativeColor by context.lazyColor(R.color.textNegative)

    fun mapToSnackbarVO(signal: Signal): TradingSignalSnackbarVO {
        return TradingSignalSnackbarVO(
            isVisible = true,
            trendLabel = getTrendLabel(signal.trend),
            timer = formatExpiryTime(signal),
            trendIconRes = getTrendIconRes(signal.trend),
            trendColor = getTrendColor(signal.trend),
        )
    }

    /**
     * Measures against the server clock rather than the device clock. It wraps the millisecond
     * count from getMillisUntilBefore in a Date and lets formatElapsed render it, so a count of
     * 90000 becomes a Date 90 seconds past the epoch.
     */
    private fun formatExpiryTime(signal: Signal): String {
        val untilExpiryMs = signal.getMillisUntilBefore(serverTimeProvider.getServerTimeMs())
        val date = Date(untilExpiryMs)
        return dateFormatter.formatElapsed(date)
    }

    /**
     * CALL picks the up label, positive colour and up icon, and PUT picks the down ones. None of
     * the three when expressions has an else branch, so any new Trend value must be handled in
     * each.
     */
    private fun getTrendLabel(trend: Trend): String = when (trend) {
        Trend.CALL -> openUpLabel
        Trend.PUT -> openDownLabel
    }

    private fun getTrendColor(trend: Trend): Int = when (trend) {
        Trend.CALL -> positiveColor
        Trend.PUT -> negativeColor
    }

    private fun getTrendIconRes(trend: Trend): Int = when (trend) {
        Trend.CALL -> R.drawable.ic_trade_up_filled_20
        Trend.PUT -> R.drawable.ic_trade_down_filled_20
    }

    companion object {
        /**
         * Every getEmptySnackbar call returns this one shared hidden value, with empty texts, the
         * down icon and black.
         */
        private val EMPTY_SNACKBAR = TradingSignalSnackbarVO(
            isVisible = false,
            trendLabel = "",
            timer = "",
            trendIconRes = R.drawable.ic_trade_down_filled_20,
            trendColor = Color.BLACK,
        )

        fun getEmptySnackbar() = EMPTY_SNACKBAR
    }
}
