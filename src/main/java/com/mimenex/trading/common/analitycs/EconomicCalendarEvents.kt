/*
 * Reports economic calendar actions to the UserEventCatcher as named events. Most methods send the
 * caller's source under "from". trackAssetOpen also sends the asset's ric, trackAddToCalendarClick
 * fixes "from" to "sidebar", and trackLanterelClick sends no parameters.
 */
package com.mimenex.trading.common.analitycs

/**
 * Common Events
 */
class EconomicCalendarEvents(private val userEventCatcher: UserEventCatcher) {

    fun trackAssetOpen(from: String, assetRic: String) {
        // Both values go into one map, so this event carries two parameters, and an empty ric is
        // sent as is.
        val parameters = mapOf("from" to from,
                "asset_ric" to assetRic)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_ASSET_OPEN,
                parameters
        )
    }

    fun trackLanterelClick() {
        // Uses the call without a parameter map, since this click has no source.
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_LANTEREL_CLICK
        )
    }

    fun trackEconomicClick(from: String) {
        val parameters = mapOf(
                "from" to from
        )
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_ECONOMIC_CLICK,
                parameters
        )
    }

    fun trackAddToCalendarClick() {
        // The source is fixed rather than taken from the caller, so this click is always reported
        // as coming from the sidebar.
        val parameters = mapOf(
                "from" to "sidebar"
        )
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_ADD_TO_CALENDAR_CLICK,
                parameters
        )
    }

    fun trackCryptoClick(from: String) {
        val parameters = mapOf("from" to from)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_CRYPTO_CLICK,
                parameters
        )
    }

    fun trackUpgradeToVipClick(from: String) {
        val parameters = mapOf("from" to from)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_UPGRADE_TO_VIP_CLICK,
                parameters
        )
    }

    fun trackOpen(from: String) {
        val parameters = mapOf("from" to from)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.ECONOMIC_CALENDAR_OPEN,
                parameters
        )
    }

    companion object
}
