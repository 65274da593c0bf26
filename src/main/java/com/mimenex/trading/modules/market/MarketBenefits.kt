/*
 * Filters market benefits to supported type-and-name pairs, orders them by price with strategy
 * benefits last, and exposes them and purchased strategy names as one-shot reads and as flows. The
 * repository holds all state; this class reads it, reshapes it and forwards purchases to it.
 */
package com.mimenex.trading.modules.market

import com.mimenex.trading.data.types.MarketBenefit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MarketBenefits(
    private val marketRepository: MarketRepository
) {
    /**
     * A null state emits nothing, and an unchanged sorted list is not emitted again.
     */
    fun observeBenefits(): Flow<List<MarketBenefit>> =
        marketRepository.benefitsState.map(::selectSupportedBenefits).filterNotNull().distinctUntilChanged()

    suspend fun getSupportedBenefits(): List<MarketBenefit> {
        // The list is built before refreshMarket runs, so the returned value reflects this load,
        // not the refresh.
        val benefits = sortSupportedBenefits(marketRepository.loadMarketBenefits())
        marketRepository.refreshMarket()
        return benefits
    }

    /**
     * Null purchased strategies yield an empty set, and duplicate names collapse into one.
     */
    fun getStrategyNames(): Set<String> =
        marketRepository.purchasedMarketStrategies?.map { it.name }?.toSet() ?: emptySet()

    fun observeStrategyNames(): Flow<Set<String>> =
        marketRepository.strategiesState
            .filterNotNull()
            .map { strategies -> strategies.map { it.name }.toSet() }
            .distinctUntilChanged()

    suspend fun saveBenefit(id: String, name: String) {
        marketRepository.purchaseStrategy(id = id, name = name)
    }

    // Sorted by price; the stable second sort then moves strategy benefits after the others.
    private fun sortSupportedBenefits(benefits: List<MarketBenefit>): List<MarketBenefit> =
        benefits.filter(::isSupportedBenefit)
            .sortedBy { it.price }
            .sortedBy { it.benefitType == "STRATEGY" }

    private fun selectSupportedBenefits(benefits: List<MarketBenefit>?): List<MarketBenefit>? {
        return if (benefits != null) sortSupportedBenefits(benefits) else null
    }

    /**
     * A benefit must match on both type and name; matching only one of them rejects it.
     */
    private fun isSupportedBenefit(benefit: MarketBenefit): Boolean {
        return benefit.benefitType in MarketBenefit.Type.SUPPORTED_TYPES &&
            benefit.name in MarketBenefit.SupportedBenefits.SUPPORTED_BENEFITS
    }
}
