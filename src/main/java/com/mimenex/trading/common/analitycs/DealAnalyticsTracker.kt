/*
 * Reports deal-related analytics through UserEventCatcher. trackDealCreate picks an event from the
 * deal's dealType string. It then gathers common parameters from the deal, the current chart type,
 * the visible indicator configs and the drawing tools. Next it adds fields for the concrete deal
 * subclass and sends a single event. Because the drawing-tool lookup waits on a flow with
 * runBlocking, trackDealCreate blocks its caller until that flow emits.
 */
package com.mimenex.trading.common.analitycs

import app.chart.annotation2.analyticsName
import app.deals2.totalDurationMs
import chart.type.ui.ChartTypeManager
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import app.drawing.annotations.DrawingToolChangeTracker
import app.indicator.config.IndicatorConfigsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

class DealAnalyticsTracker(
    private val userEventCatcher: UserEventCatcher,
    private val chartTypeController: ChartTypeManager,
    private val indicatorConfigsUseCase: IndicatorConfigsManager,
    private val currentAssetDrawingToolsRepository: DrawingToolChangeTracker
) {

    /**
     * Keeps the keys of configs whose visibility is true. With no visible configs the result is an
     * empty set.
     */
    private fun getIndicatorNames(): Set<String> {
        return indicatorConfigsUseCase.getAvailableConfigs()
            .values
            .filter { it.visibility }
            .map { it.key }
            .toSet()
    }

    /**
     * Uses only the first emission of the changes flow. Tools that share an analytics name are
     * reported once.
     */
    private fun getDrawingToolNames(): Set<String> {
        // Blocks until the current drawing tools are emitted
        return runBlocking {
            currentAssetDrawingToolsRepository.changes.first()
        }.allDrawingTools
            .map { it.analyticsName() }
            .toSet()
    }

    fun trackDealCreate(deal: Deal) {
        // Any other dealType string falls back to TRADING_DEAL_CREATE.
        val event = when (deal.dealType) {
            "demo" -> AnalyticsEvent.TRADING_DEMO_DEAL_CREATE
            "tournament" -> AnalyticsEvent.TOURNAMENTS_DEAL_CREATE
            else -> AnalyticsEvent.TRADING_DEAL_CREATE
        }
        // The map is mutable so the subclass branch can add keys. These five keys are sent for
        // every deal.
        val params = mutableMapOf<String, Any>(
            "type" to deal.tradingType.name,
            "asset_name" to deal.assetRic,
            "chart_type" to chartTypeController.chartType.key,
            "indicator_names" to getIndicatorNames(),
            "drawing_tool_names" to getDrawingToolNames()
        )
        // A DrtDeal adds nothing, so its event carries only the common keys.
        when (deal) {
            is BinDeal -> {
                params["id"] = deal.id
                // The duration is truncated to whole seconds, so 90500 ms is sent as 90.
                params["expiration"] = TimeUnit.MILLISECONDS.toSeconds(deal.totalDurationMs)
                params["rate"] = deal.paymentRate
                params["trend"] = deal.trend.name
                params["ftt_type"] = deal.optionType.name
            }
            is CfdDeal -> {
                params["rate"] = deal.dealRate
                params["trend"] = deal.trend.name
                params["leverage"] = deal.leverage
            }
            is DrtDeal -> {

            }
        }
        userEventCatcher.trackEvent(event, params)
    }

    fun trackDealsHistoryOpened() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_DEALS_HISTORY)
    }

    fun trackDealDisabledSold() {
        userEventCatcher.trackEvent(AnalyticsEvent.TRADING_DEAL_DISABLED_SOLD)
    }

    companion object

}
