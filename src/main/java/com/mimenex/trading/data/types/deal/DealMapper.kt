/*
 * Converts raw deal records into Deal models: a when on the sealed DealData type sends each record
 * to a BoDealData branch or a CfdDealData branch, and the list overload drops records that map to
 * null. A binary record becomes a DrtDeal when radius is set, otherwise a BinDeal when trend is
 * set, and otherwise nothing. A CFD record always yields a CfdDeal. The class holds no state.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.types.Trend

class DealMapper {
    fun map(dealData: DealData): Deal? {
        return when (dealData) {
            is BoDealData -> mapBoDeal(dealData)
            is CfdDealData -> mapCfdDeal(dealData)
        }
    }

    /**
     * Keeps input order. A BoDealData with neither radius nor trend is silently left out, so the
     * result can be shorter than the input.
     */
    fun map(dealsData: List<DealData>): List<Deal> {
        return dealsData.mapNotNull { map(it) }
    }

    private fun mapBoDeal(dealData: BoDealData): Deal? {
        return when {
            // Radius is checked first, so a record carrying both radius and trend becomes a
            // DrtDeal. The range is centred on the open rate: openRate 1.2 with radius 0.05 gives
            // 1.25 high and 1.15 low. A missing assetId or rangeStartedAt makes requireNotNull
            // throw IllegalArgumentException.
            dealData.radius != null -> DrtDeal(
                uuid = dealData.uuid,
                assetRic = dealData.assetRic,
                assetName = dealData.assetName,
                amount = dealData.amount,
                dealStatus = dealData.dealStatus,
                dealType = dealData.dealType,
                createdAt = dealData.createdAt,
                openQuoteCreatedAt = dealData.openQuoteCreatedAt,
                finishedAt = dealData.finishedAt,
                tradingType = TradingType.DRT,
                dealRate = dealData.openRate,
                id = dealData.id,
                assetId = requireNotNull(dealData.assetId).toLong(),
                closeRate = dealData.closeRate,
                openRate = dealData.openRate,
                rangeHighRate = dealData.openRate + dealData.radius,
                rangeLowRate = dealData.openRate - dealData.radius,
                payment = dealData.payment,
                paymentRate = dealData.paymentRate,
                radius = dealData.radius,
                rangeStartedAt = requireNotNull(dealData.rangeStartedAt),
                win = dealData.win
            )
            // A missing optionType throws IllegalArgumentException. tournamentId decides between
            // the TOURNAMENT and BIN trading types.
            dealData.trend != null -> BinDeal(
                uuid = dealData.uuid,
                assetRic = dealData.assetRic,
                assetName = dealData.assetName,
                trend = requireNotNull(dealData.trend),
                amount = dealData.amount,
                dealStatus = dealData.dealStatus,
                dealType = dealData.dealType,
                dealRate = dealData.openRate,
                createdAt = dealData.createdAt,
                openQuoteCreatedAt = dealData.openQuoteCreatedAt,
                finishedAt = dealData.finishedAt,
                tradingType = getTradingType(dealData),
                id = dealData.id,
                openRate = dealData.openRate,
                payment = dealData.payment,
                paymentRate = dealData.paymentRate,
                optionType = requireNotNull(dealData.optionType),
                win = dealData.win,
                tournamentId = dealData.tournamentId
            )
            else -> null
        }
    }

    /**
     * Revenue becomes income, which Deal.isWon tests.
     */
    private fun mapCfdDeal(dealData: CfdDealData): CfdDeal {
        return CfdDeal(
            uuid = dealData.uuid,
            assetRic = dealData.assetRic,
            assetName = dealData.assetName,
            trend = dealData.trend,
            amount = dealData.amount,
            dealStatus = dealData.dealStatus,
            dealType = dealData.dealType,
            createdAt = dealData.createdAt,
            openQuoteCreatedAt = dealData.openQuoteCreatedAt,
            finishedAt = dealData.finishedAt,
            income = dealData.revenue,
            tradingType = TradingType.CFD,
            dealRate = getDealRate(dealData),
            openBid = dealData.openBid,
            openAsk = dealData.openAsk,
            stopLossPct = dealData.stopLossPct,
            takeProfitPct = dealData.takeProfitPct,
            leverage = dealData.leverage,
            reason = dealData.reason
        )
    }

    /**
     * A PUT uses openBid and a CALL uses openAsk. The when has no else, so it compiles only while
     * these are the only Trend values.
     */
    private fun getDealRate(dealData: CfdDealData) = when (dealData.trend) {
        Trend.PUT -> dealData.openBid
        Trend.CALL -> dealData.openAsk
    }

    private fun getTradingType(dealData: BoDealData): TradingType {
        return when {
            dealData.tournamentId != null -> TradingType.TOURNAMENT
            else -> TradingType.BIN
        }
    }
}
