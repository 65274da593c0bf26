package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent

/**
 * Class for tracking analytics related to limit demo deals.
 */
class LimitCalnoDorAnalyticsTracker(
    private val brandName: String,
    private val userEventCatcher: UserEventCatcher,
) {

    /**
     * Tracks the event when the limit demo deals modal is shown.
     */
    fun trackLimitCalnoDorModalShown() {
        // No extra pairs are passed, so each event here carries only the project parameter.
        userEventCatcher.trackEvent(
            AnalyticsEvent.LIMIT_DEMO_DEALS_MODAL_SHOWN,
            withProjectParams()
        )

    }

    /**
     * Tracks the event when the deposit button is clicked in limit demo deals.
     */
    fun trackLimitCalnoDorDepositClicked() {
        userEventCatcher.trackEvent(
            AnalyticsEvent.LIMIT_DEMO_DEALS_DEPOSIT_CLICKED,
            withProjectParams()
        )
    }

    /**
     * Tracks the event when the limit for demo deals is reached.
     */
    fun trackLimitCalnoDorLimitReached() {
        userEventCatcher.trackEvent(
            AnalyticsEvent.LIMIT_DEMO_DEALS_LIMIT_REACHED,
            withProjectParams()
        )
    }

    /**
     * Adds project parameters to a list of analytics parameters.
     * This function appends the project name parameter to the provided list of additional parameters.
     *
     * @param params Additional parameters to include in the tracking event.
     * @return A map of parameters including the project name.
     */
    private fun withProjectParams(vararg params: Pair<String, Any>): Map<String, Any> {
        // "project" comes last, so a caller pair with the same key would be replaced, since mapOf
        // keeps the last value for a duplicate key.
        return mapOf(*params, "project" to brandName)
    }

    companion object

}
