/*
 * Sends rate-widget events: a rate click carries the chosen rating under stars_qty, while closing
 * the widget sends no parameters.
 */
package com.mimenex.trading.common.analitycs

class RateAppAnalytics(
    private val userEventCatcher: AnalyticsTracker2
) {
    companion object

    fun trackRateAppClick(rating: Int) {
        val params = mapOf<String, Any>(
            "stars_qty" to rating
        )
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.RATE_WIDGET_RATE_APP_BUTTON_CLICK, params)
    }

    fun trackRateWidgetClose() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.RATE_WIDGET_CLOSE_BUTTON_CLICK)
    }
}
