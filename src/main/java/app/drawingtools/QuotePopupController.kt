/*
 * Tracks incoming quotes for the asset chosen in the AssetSelector and, on each tick of the
 * AssetEnabledPoller, compares quote timestamps to decide whether to start or stop the
 * GetStartedController. Quote callbacks only record the first and the newest quote. All decisions
 * happen in checkQuoteChange, which then moves the newest quote into firstQuote so the next tick
 * measures a fresh span. Switching assets clears both quotes and moves the quote listener to the
 * new ric. Each start needs a matching stop to unregister the poller and both listeners.
 */
package app.drawingtools

import app.auth.popup.AssetSelector
import app.auth.popup.GetStartedController
import app.core2.SystemTimeProvider
import app.ohlc.MarketDataCache
import app.ohlc.QuoteData
import app.trading.assets.Asset
import app.trading.assets.AssetUpdatedListener
import app.trading.screens.SocketConnectionController
import java.util.concurrent.TimeUnit

class QuotePopupController(
    private val tabManager: AssetSelector,
    private val quotesDataManager: MarketDataCache,
    private val socketsRepository: SocketConnectionController,
    private val unstableConnectionManager: GetStartedController,
    private val currentAssetEnabledObserver: AssetEnabledPoller,
    private val systemTimeProvider: SystemTimeProvider
) {
    /**
     * Reference quote from the previous check, or the first quote after a reset; it stays null
     * until a quote arrives.
     */
    private var firstQuote: QuoteData? = null
    private var lastQuote: QuoteData? = null

    /**
     * Zero at first, so the one-minute gap since the last popup is already met on the first
     * qualifying check.
     */
    private var lastPopupShownTime = 0L

    private val assetChangeListener = MarketDataCache.QuoteListener { _, quoteData ->
        onQuoteUpdated(quoteData)
    }

    private val onConnectionChanged = AssetUpdatedListener { oldAsset, newAsset ->
        onAssetSwitched(oldAsset, newAsset)
    }

    /**
     * Runs for every quote of the subscribed ric, but fills firstQuote only when it is empty, so
     * the older reference point is kept.
     */
    private fun onQuoteUpdated(quoteData: QuoteData) {
        if (firstQuote == null) {
            firstQuote = quoteData
        }

        lastQuote = quoteData
    }

    private fun shouldShowPopup(
        currentTime: Long,
        lastPopupTime: Long,
        currentQuoteTime: Long,
        lastQuoteTime: Long
    ): Boolean {
        // Both gaps must hold. For example, quote times 1000 and 12000 differ by 11000 ms, which
        // meets the 10000 ms limit, yet the popup still waits until a minute has passed since it
        // last started.
        return currentTime - lastPopupTime >= POPUP_INTERVAL_MILLIS
                && currentQuoteTime - lastQuoteTime >= QUOTE_INTERVAL_MILLIS
    }

    private fun handleQuoteTimes(
        currentQuoteTime: Long,
        lastQuoteTime: Long
    ) {
        val currentTime = systemTimeProvider.currentTimeMillis()
        if (shouldShowPopup(
                currentTime,
                lastPopupShownTime,
                currentQuoteTime,
                lastQuoteTime
            )
        ) {
            lastPopupShownTime = currentTime
            unstableConnectionManager.start()
        } else if (shouldCheckConnection(currentTime, lastPopupShownTime)) {
            unstableConnectionManager.stop()
        }
    }

    private fun onAssetSwitched(oldAsset: Asset?, newAsset: Asset) {
        // Clearing both quotes keeps timestamps from two different assets from being compared.
        lastQuote = null
        firstQuote = null
        switchAsset(oldAsset, newAsset)
    }

    private fun shouldCheckConnection(currentTime: Long, lastPopupTime: Long): Boolean {
        return currentTime - lastPopupTime >= CONNECTION_CHECK_INTERVAL_MILLIS
                && unstableConnectionManager.getStarted()
    }

    private fun checkConnection() {
        checkQuoteChange()
    }

    // Compares the newest quote with the one remembered at the previous check.
    private fun checkQuoteChange() {
        val lastQuoteCreatedAtDate = lastQuote?.createdAt
        val firstQuoteCreatedAtDate = firstQuote?.createdAt
        // Nothing happens until both quotes exist and the socket reports connected; while
        // disconnected, firstQuote is not advanced, so the measured span keeps growing.
        if (lastQuoteCreatedAtDate != null && firstQuoteCreatedAtDate != null) {
            if (socketsRepository.isConnected()) {
                val currentQuoteTime = lastQuoteCreatedAtDate.time
                val lastQuoteTime = firstQuoteCreatedAtDate.time
                handleQuoteTimes(currentQuoteTime, lastQuoteTime)
                // Rolls the reference forward so the next tick compares against this check's
                // newest quote.
                firstQuote = lastQuote
            }
        }
    }

    private fun switchAsset(oldAsset: Asset?, newAsset: Asset) {
        if (oldAsset != null) {
            quotesDataManager.removeQuoteListener(oldAsset.ric, assetChangeListener)
        }
        quotesDataManager.addQuoteListener(
            newAsset.ric,
            assetChangeListener
        )
    }

    fun start() {
        currentAssetEnabledObserver.start {
            checkConnection()
        }
        tabManager.addAssetUpdatedListener(onConnectionChanged)
        // Subscribes the asset that is already selected, so quotes flow without waiting for an
        // asset switch.
        tabManager.currentAsset2?.let {
            quotesDataManager.addQuoteListener(
                it.ric,
                assetChangeListener
            )
        }
    }

    fun stop() {
        tabManager.currentAsset2?.let {
            quotesDataManager.removeQuoteListener(
                it.ric,
                assetChangeListener
            )
        }
        tabManager.removeAssetUpdatedListener(onConnectionChanged)
        currentAssetEnabledObserver.stop()
    }


    companion object {
        private val POPUP_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1)
        private val QUOTE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10)
        const val MAX_QUOTES = 8
        private val CONNECTION_CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
