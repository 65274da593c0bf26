package com.mimenex.trading.modules.market

import delegates.stateFlowDelegate
import android.content.Context
import android.net.Uri
import com.mimenex.trading.data.types.DalsaTraHistoryPage
import com.mimenex.trading.data.types.MarketBenefit
import com.mimenex.trading.data.types.PurchasedMarketStrategy
import csv.CsvImporter
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import reporting.ErrorReporter

class MarketRepository(
    private val context: Context,
    private val marketLoader: MarketLoader,
    private val marketStorage: MarketStorage
) {

    // ---------------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------------

    private val _benefits = MutableStateFlow<List<MarketBenefit>?>(null)
    val benefitsState: StateFlow<List<MarketBenefit>?> = _benefits
    private var marketBenefits: List<MarketBenefit>? by stateFlowDelegate(_benefits)

    private val _purchasedStrategies = MutableStateFlow<List<PurchasedMarketStrategy>?>(null)
    val strategiesState: StateFlow<List<PurchasedMarketStrategy>?> = _purchasedStrategies
    var purchasedMarketStrategies: List<PurchasedMarketStrategy>? by stateFlowDelegate(_purchasedStrategies)
        private set

    // ---------------------------------------------------------------------------
    // Private helpers
    // ---------------------------------------------------------------------------

    private fun isStrategy(id: String): Boolean =
        marketBenefits?.find { it.id == id }?.benefitType == "STRATEGY"

    /**
     * Any failure is reported and turned into null, so saveMarketCsv returns null instead of
     * throwing.
     */
    private suspend fun openMarketStream(name: String): InputStream? = try {
        marketLoader.fetchStream(name)
    } catch (t: Throwable) {
        ErrorReporter.report(t)
        null
    }

    // ---------------------------------------------------------------------------
    // Public use cases
    // ---------------------------------------------------------------------------

    /** Activates a benefit and, when it is a strategy, records it as purchased. */
    suspend fun purchaseStrategy(id: String, name: String) {
        marketLoader.activateBenefit(id)

        // This check reads the current benefits, so it is false until benefits are loaded or when
        // the id is not among them. The benefit is then activated but not recorded.
        if (isStrategy(id)) {
            // Null counts as an empty list. The strategy is appended without checking for
            // duplicates.
            purchasedMarketStrategies = (purchasedMarketStrategies ?: listOf()) + PurchasedMarketStrategy(name)
        }
    }

    /** Opens the named market file and imports it. Returns the resulting [Uri], or null if it could not be opened. */
    suspend fun saveMarketCsv(name: String): Uri? = openMarketStream(name)?.let { stream ->
        CsvImporter.importCsv(inputStream = stream, context, name)
    }

    /** Loads the stored benefits, refreshes them from the loader and stores the result. */
    suspend fun loadMarketBenefits(): List<MarketBenefit> {
        // The stored list is assigned first so it is in place while the fetch runs; if the fetch
        // throws, the stored list stays and nothing is saved.
        marketBenefits = marketStorage.loadBenefits()
        marketBenefits = marketLoader.getBenefits()
        marketStorage.saveBenefits(marketBenefits)
        // A null result is returned as an empty list.
        return marketBenefits.orEmpty()
    }

    /** Loads the stored purchased strategies, refreshes them from the loader and stores the result. */
    suspend fun refreshMarket() {
        // Same order as the benefits: stored strategies first, then the fetched ones, saved only
        // if the fetch returns.
        purchasedMarketStrategies = marketStorage.loadStrategies()
        purchasedMarketStrategies = marketLoader.getPurchasedStrategies()
        marketStorage.saveStrategies(purchasedMarketStrategies)
    }

    /** Fetches a page of the balance history. */
    suspend fun fetchBalanceHistory(paginationAnchor: Long?, size: Int, type: String?): DalsaTraHistoryPage =
        marketLoader.getBalanceHistory(paginationAnchor, size, type)
}
