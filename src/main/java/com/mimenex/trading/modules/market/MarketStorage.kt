/*
 * Persists purchased market strategies and market benefits under the "market" storage, each list
 * wrapped in a small data class and kept under its own key.
 */
package com.mimenex.trading.modules.market

import android.content.Context
import com.google.gson.Gson
import com.mimenex.trading.data.types.MarketBenefit
import com.mimenex.trading.data.types.PurchasedMarketStrategy
import com.google.gson.annotations.SerializedName
import app.flow.mapping.BaseStorage

class MarketStorage(context: Context, gson: Gson) : BaseStorage(context, "market", gson) {

    suspend fun saveStrategies(strategies: List<PurchasedMarketStrategy>?) {
        // A null list is still wrapped, so the wrapper object is what gets handed to storage.
        withStorage("strategies", PurchasedMarketStrategies(strategies))
    }

    suspend fun loadStrategies(): List<PurchasedMarketStrategy>? {
        // Yields null either when nothing loads for the key or when the stored wrapper holds a
        // null list.
        return load<PurchasedMarketStrategies>("strategies")?.strategies
    }

    suspend fun saveBenefits(benefits: List<MarketBenefit>?) {
        withStorage("benefits", MarketBenefits(benefits))
    }

    suspend fun loadBenefits(): List<MarketBenefit>? {
        return load<MarketBenefits>("benefits")?.benefits
    }

    // Wrappers stored as JSON under their own keys.
    private data class PurchasedMarketStrategies(@field:SerializedName("strategies") val strategies: List<PurchasedMarketStrategy>?)

    /**
     * Renaming the serialized field would stop earlier saved JSON from mapping back into this
     * list.
     */
    private data class MarketBenefits(@field:SerializedName("benefits") val benefits: List<MarketBenefit>?)

    companion object
}
