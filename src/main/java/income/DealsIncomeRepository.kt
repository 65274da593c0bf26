package income

import app.deals2.DealCache
import app.deals2.DealCalculator
import app.ohlc.MarketDataCache
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Expected income of the open deals, worked out from the live quote of each deal's ric (the same
 * profit rule as the trade panel's expected income) and passed to listeners as (uuid, income).
 * A listener hears one deal (subscribe) or every deal (subscribeAll); it is told again only when
 * the income of a deal changes, or after the ric's cache was cleared.
 */
class DealsIncomeRepository(
    private val quotesDataManager: MarketDataCache,
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>,
) {
    private class Subscription(val uuid: String?, val listener: (String, Long) -> Unit)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val subscribedRics = mutableSetOf<String>()
    private val lastIncomeByRic = mutableMapOf<String, MutableMap<String, Long>>()

    private val quoteListener = MarketDataCache.QuoteListener { ric, quoteData -> onQuote(ric, quoteData.rate) }

    fun subscribe(uuid: String, listener: (String, Long) -> Unit) {
        subscriptions += Subscription(uuid, listener)
        dealsLoaders.values.asSequence()
            .flatMap { it.getDealsForRic(ALL_RICS) }
            .firstOrNull { it.uuid == uuid }
            ?.let { subscribeRic(it.assetRic) }
    }

    fun subscribeByUuid(uuid: String, listener: (String, Long) -> Unit) = subscribe(uuid, listener)

    fun subscribeAll(listener: (String, Long) -> Unit) {
        subscriptions += Subscription(null, listener)
        dealsLoaders.values.flatMap { it.getDealsForRic(ALL_RICS) }
            .map { it.assetRic }
            .distinct()
            .forEach(::subscribeRic)
    }

    /** Drops every subscription of [listener]; with none left, no quote is listened to. */
    fun unsubscribe(listener: (String, Long) -> Unit) {
        subscriptions.removeAll { it.listener == listener }
        if (subscriptions.isEmpty()) {
            synchronized(this) { subscribedRics.toList() }.forEach(::unsubscribeRic)
        }
    }

    /** A deal is being added on [ric]: its incomes are worked out anew from the next quote. */
    fun clearRicCache(ric: String) {
        removeRic(ric)
        if (subscriptions.isNotEmpty()) subscribeRic(ric)
    }

    /** The deals of [ric] were reloaded: the incomes held for it are forgotten. */
    fun removeRic(ric: String) {
        synchronized(this) { lastIncomeByRic.remove(ric) }
    }

    /** [clearedRics] hold no deals any more: their quotes are no longer listened to. */
    fun saveDeals(clearedRics: List<String>) {
        clearedRics.forEach {
            removeRic(it)
            unsubscribeRic(it)
        }
    }

    private fun subscribeRic(ric: String) {
        val isNew = synchronized(this) { subscribedRics.add(ric) }
        if (isNew) quotesDataManager.addQuoteListener(ric, quoteListener)
    }

    private fun unsubscribeRic(ric: String) {
        val wasSubscribed = synchronized(this) { subscribedRics.remove(ric) }
        if (wasSubscribed) quotesDataManager.removeQuoteListener(ric, quoteListener)
    }

    private fun onQuote(ric: String, rate: Double) {
        val changed = synchronized(this) {
            val lastIncomes = lastIncomeByRic.getOrPut(ric) { mutableMapOf() }
            dealsLoaders.values.flatMap { it.getDealsForRic(ric) }
                .filter { it.assetRic == ric }
                .map { it.uuid to DealCalculator.getProfit2(it, rate) }
                .filter { (uuid, income) -> lastIncomes.put(uuid, income) != income }
        }
        changed.forEach { (uuid, income) ->
            subscriptions.forEach { if (it.uuid == null || it.uuid == uuid) it.listener(uuid, income) }
        }
    }

    private companion object {
        /** DealCache's key for the deals of every ric. */
        const val ALL_RICS = "nonric"
    }
}
