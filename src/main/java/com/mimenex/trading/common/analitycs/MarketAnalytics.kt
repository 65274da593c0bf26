/*
 * Sends market screen events through UserEventCatcher. Each event's parameters go through
 * `buildParams`, which tags every event with the injected brand name under "project". Text values
 * such as type, level and filter are lowercased before sending, and nullable inputs go through as
 * null values.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_BENEFIT_INFO_CLICK
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_BENEFIT_PURCHASE_CLICK
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_FILTER_APPLY
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_HISTORY_CLICK
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_INFO_CLICK
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_MARKET_STRATEGY_DOWNLOAD
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent.MARKET_OPEN
import markethistory.ui.MarketHistoryFilter

class MarketAnalytics(
    private val brandName: String,
    private val userEventCatcher: UserEventCatcher
) {

    /**
     * Pairs are inserted in order, so the trailing "project" pair overrides any "project" key a
     * caller passes. With no arguments the map is just `{"project" to brandName}`.
     */
    private fun buildParams(vararg params: Pair<String, Any?>): Map<String, Any?> {
        return mapOf(
            *params,
            "project" to brandName
        )
    }

    /**
     * Lowercasing makes, for example, "Gold" and "GOLD" report as "gold". A null level or balance
     * is sent as a null value, not dropped.
     */
    fun logBenefitPurchase(
        benefit: String,
        price: Long,
        balance: Long?,
        type: String,
        level: String?,
    ) = userEventCatcher.trackEvent(
        MARKET_BENEFIT_PURCHASE_CLICK,
        params = buildParams(
            "benefit" to benefit,
            "price" to price,
            "balance" to balance,
            "type" to type.lowercase(),
            "level" to level?.lowercase()
        )
    )

    fun logMarketStrategyDownload(
        benefit: String,
        type: String,
        level: String?,
    ) = userEventCatcher.trackEvent(
        MARKET_MARKET_STRATEGY_DOWNLOAD,
        params = buildParams(
            "benefit" to benefit,
            "type" to type.lowercase(),
            "level" to level?.lowercase()
        )
    )

    fun logMarketInfoClick() {
        userEventCatcher.trackEvent(MARKET_INFO_CLICK, params = buildParams())
    }

    fun logBenefitInfoClick(
        benefit: String,
        type: String,
        level: String?,
    ) {
        userEventCatcher.trackEvent(
            MARKET_BENEFIT_INFO_CLICK,
            params = buildParams(
                "benefit" to benefit,
                "type" to type.lowercase(),
                "level" to level?.lowercase()
            )
        )
    }

    fun logMarketHistoryClick() {
        userEventCatcher.trackEvent(MARKET_HISTORY_CLICK, params = buildParams())
    }

    fun logMarketOpen(balance: Long?) {
        userEventCatcher.trackEvent(
            MARKET_OPEN,
            params = buildParams("balance" to balance)
        )
    }

    /**
     * The filter is sent by its `name` in lowercase, so analytics values follow any renaming of
     * the filter.
     */
    fun logFilterApply(value: MarketHistoryFilter) {
        userEventCatcher.trackEvent(
            MARKET_FILTER_APPLY,
            params = buildParams("value" to value.name.lowercase())
        )
    }

    companion object
}
