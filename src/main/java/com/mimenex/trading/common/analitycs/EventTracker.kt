/*
 * Hands a fixed list of event names to the preferences tracker's queueAction at construction, then
 * forwards every event to AnalyticsHub with a flag that is true only while the event is in that
 * list and its name is still found in the preferences. After a flagged broadcast the name is
 * removed from the preferences.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent

class EventTracker(private val analyticsPrefs: PreferencesAnalyticsTracker) {

    init {
        // Runs on every construction, so each new instance queues all listed names again.
        TRACKED_EVENTS.map { it.name }.forEach(analyticsPrefs::queueAction)
    }

    private fun isTrackedEvent(eventType: AnalyticsEvent) = TRACKED_EVENTS.contains(eventType) && analyticsPrefs.contains(eventType.name)

    fun broadcast(
        analytics: AnalyticsHub,
        eventType: AnalyticsEvent,
        eventParams: Map<String, Any?>
    ) {
        val trackedEvent = isTrackedEvent(eventType)
        analytics.broadcastEvent(eventType.eventNameParts, eventParams, trackedEvent)
        // Removing the name after broadcasting means the next broadcast of this event is flagged
        // only if the name is present in the preferences again.
        if (trackedEvent) analyticsPrefs.remove(eventType.name)
    }

    companion object {
        private val TRACKED_EVENTS = listOf(
            AnalyticsEvent.APP_LAUNCH,
            AnalyticsEvent.APP_SIGN_UP,
            AnalyticsEvent.APP_SESSION_START,
            AnalyticsEvent.TRADING_DEMO_DEAL_CREATE,
            AnalyticsEvent.TRADING_DEAL_CREATE,
            AnalyticsEvent.PAYMENT_OPEN,
            AnalyticsEvent.TRADING_OPEN_ASSET_SELECTOR,
            AnalyticsEvent.TRADING_CHANGE_CHART_TIMEFRAME,
            AnalyticsEvent.TRADING_CHANGE_CHART_TYPE
        )
    }
}
