/*
 * Turns daily cashback actions into named analytics events and sends each one through the injected
 * UserEventCatcher. Only the open event carries a parameter: the caller's source, under the key
 * "from".
 */
package com.mimenex.trading.common.analitycs

/**
 * Common Events
 */
class DailyCashbackEvents(private val userEventCatcher: UserEventCatcher) {

    /**
     * The from value is sent unchanged and is not checked, so empty text is reported as given.
     */
    fun trackOpen(from: String) {
        val parameters = mapOf("from" to from)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.DAILY_CASHBACK_OPEN,
                parameters
        )
    }


    /**
     * The toast events use the LANTEREL_ prefix and the dashboard click uses DASHBOARD_, so they
     * are grouped by screen rather than under DAILY_CASHBACK_.
     */
    fun trackToastShown() {
        // Like every method here except trackOpen, this sends the event with no parameter map.
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_DAILY_CASHBACK_TOAST_SHOWN)
    }

    fun trackUpgradeStatusClick() {
        // This click and the trade and snatch clicks use the DAILY_CASHBACK_ prefix, unlike the
        // toast and dashboard events.
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DAILY_CASHBACK_UPGRADE_STATUS_CLICK)
    }

    fun trackToastClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_DAILY_CASHBACK_TOAST_CLICK)
    }

    fun trackDashboardClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DASHBOARD_DAILY_CASHBACK_CLICK)
    }

    fun trackTradeClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DAILY_CASHBACK_TRADE_CLICK)
    }

    fun trackToastSwipe() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LANTEREL_DAILY_CASHBACK_TOAST_SWIPE)
    }

    fun trackSnatchClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.DAILY_CASHBACK_SNATCH_CLICK)
    }


    companion object
}
