/*
 * Turns an asset, the current trading-signal state, past signals and deal rows into the flat list
 * of delegate items a recycler shows, wrapped in a PastSignalsState. buildState is the public
 * entry and delegates to buildItems, which fixes the order: description, then a live signal card
 * or an asset header, then deal rows, then history title and history rows. Progress and
 * remaining-time text read serverTimeProvider while the list is built, so they are only as fresh
 * as the last buildState call.
 */
package app.signals.history

import android.content.Context
import app.contextutil.getColorCompat
import app.contextutil.getTintedDrawable
import app.contextutil.lazyString
import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.recyclerview.delegate.DelegateItem
import app.signals.SignalFoundState
import app.signals.SignalNotFoundState
import app.signals.TradingSignalState
import app.signals2.getMillisUntilBefore
import app.trading.assets.Asset
import app.dorvemex.DorveMexDescriptionItem
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Signal
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import title.adapter.TitleAdapterItem
import app.assets.header.AssetHeaderMapper
import trading.history.adapter.HistoryTradingSignalAdapterItem
import signals.ActualTradingSignalAdapterItem
import trading.signal.deal.TradingSignalDealAdapterItem
import trading.signals.search.DorveMexSearchAdapterItem
import trading.signals.ui.SignalHeaderMapper

class PastSignalsMapper(
    context: Context,
    private val serverTimeProvider: ServerTimeProvider,
    private val dateFormatter: DateFormatter,
    private val assetHeaderMapper: AssetHeaderMapper,
    private val tradingSignalHeaderMapper: SignalHeaderMapper
) {
    /**
     * Format string filled by formatSignalTime with the formatted elapsed time; resolved on first
     * access.
     */
    private val finishTimerLabel by context.lazyString(R.string.finish_timer)
    /**
     * Built once per mapper and reused by every build; buildItems adds it only when history is
     * non-empty.
     */
    private val historyTitleItem = TitleAdapterItem(
        id = "historyTitleAdapterItem",
        icon = context.getTintedDrawable(
            R.drawable.ic_clock_20,
            R.color.iconSecondaryActive
        ),
        text = context.getString(R.string.signals_past_signals),
        color = context.getColorCompat(R.color.textSecondary)
    )

    /**
     * Converts the millisecond value from getMillisUntilBefore at the current server time into a
     * percentage of the 30-second window.
     */
    private fun calculateProgress(signal: Signal): Int {
        val timeUntilStart = signal.getMillisUntilBefore(serverTimeProvider.serverTimeMs)
        // Multiplying by 100f first keeps the division in floating point. For example, 7500 ms
        // gives 7500 × 100 / 30000 = 25.
        val currentProgress = (timeUntilStart * 100f) / SIGNAL_DURATION_MILLIS
        // Out-of-window values are clamped. For example, 45000 ms gives 150, which becomes 100,
        // and negative values become 0.
        return currentProgress.roundToInt().coerceIn(0, 100)
    }

    private fun createTradingSignalItem(
        asset: Asset,
        signal: Signal
    ) = ActualTradingSignalAdapterItem(
        id = signal.id,
        signal = signal,
        assetHeaderVO = assetHeaderMapper.createHeaderForAsset(asset),
        tradingSignalHeaderVO = tradingSignalHeaderMapper.createSignalHeader(signal),
        dealExpirationLabel = formatExpireAt(signal),
        progressLabel = formatSignalTime(signal),
        progress = calculateProgress(signal)
    )

    /**
     * One history row per signal in input order; an empty list yields no rows.
     */
    private fun createHistoryItems(historyDorveMex: List<Signal>): List<HistoryTradingSignalAdapterItem> = historyDorveMex.map { signal ->
        HistoryTradingSignalAdapterItem(
            id = signal.id,
            tradingSignalHeaderVO = tradingSignalHeaderMapper.createSignalHeader(signal),
            dateLabel = formatActualBefore(signal)
        )
    }

    /**
     * Fills the signal slot with only the asset header when no live signal was found.
     */
    private fun createAssetHeaderItem(asset: Asset) = DorveMexSearchAdapterItem(
        assetHeaderVO = assetHeaderMapper.createHeaderForAsset(
            asset = asset
        )
    )

    private fun formatSignalTime(signal: Signal) = finishTimerLabel.format(
        dateFormatter.formatElapsed(
            Date(signal.getMillisUntilBefore(serverTimeProvider.serverTimeMs))
        )
    )

    private fun formatActualBefore(signal: Signal) = dateFormatter.formatDateTimeLong(
        date = signal.actualBefore
    )

    private fun formatExpireAt(signal: Signal) = dateFormatter.formatShortTime(
        date = signal.expireAt
    )

    private fun buildItems(
        asset: Asset,
        tradingSignalState: TradingSignalState,
        historyDorveMex: List<Signal>,
        tradingSignalDealAdapterItems: List<TradingSignalDealAdapterItem>
    ): List<DelegateItem> = buildList {
        add(DorveMexDescriptionItem)
        // The when has no else branch, so the compiler must know these two states cover every
        // TradingSignalState; a new state type would not compile here until it is handled.
        add(
            when (tradingSignalState) {
                is SignalFoundState -> createTradingSignalItem(asset, tradingSignalState.signal)
                is SignalNotFoundState -> createAssetHeaderItem(asset)
            }
        )
        addAll(tradingSignalDealAdapterItems)
        // Skipping the title for an empty history avoids a heading with no rows under it.
        if (historyDorveMex.isNotEmpty()) {
            add(historyTitleItem)
        }
        addAll(createHistoryItems(historyDorveMex))
    }

    fun buildState(
        asset: Asset,
        tradingSignalState: TradingSignalState,
        historyDorveMex: List<Signal>,
        tradingSignalDealAdapterItems: List<TradingSignalDealAdapterItem>
    ): PastSignalsState {
        val items = buildItems(
            asset = asset,
            tradingSignalState = tradingSignalState,
            historyDorveMex = historyDorveMex,
            tradingSignalDealAdapterItems = tradingSignalDealAdapterItems
        )
        // The progress flag follows the same state check as the card choice, so it is true only
        // when a live signal card is shown.
        return PastSignalsState(
            items = items,
            showProgress = tradingSignalState is SignalFoundState
        )
    }

    companion object {
        /**
         * Denominator for calculateProgress, so 30000 ms maps to 100 percent.
         */
        private val SIGNAL_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(30)
    }
}
