/*
 * Reports two moments of the loading-failed notification, being shown and its button being
 * clicked, as events with no parameters.
 */
package com.mimenex.trading.common.analitycs

class LoadingFailedAnalytics(
    private val userEventCatcher: AnalyticsTracker2
) {
    fun trackLoadingFailedShown() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOADING_FAILED_NOTIFICATION_SHOWN)
    }

    fun trackLoadingFailedButtonClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOADING_FAILED_NOTIFICATION_BUTTON_CLICK)
    }
}
