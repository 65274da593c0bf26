/*
 * Sends lottery screen analytics events through UserEventCatcher, each with a fixed event constant
 * and a String-to-String parameter map. Every public method builds its map with buildParams, which
 * adds the brand name and app id given at construction, then passes the event and map to
 * trackEvent in one call. The methods keep no mutable state and need no call order.
 */
package com.mimenex.trading.common.analitycs

@Suppress("TooManyFunctions")
class LotteryEvents(
    private val brandName: String,
    private val appId: String,
    private val userEventCatcher: UserEventCatcher,
) {
    companion object

    // Every lottery event carries the project and app id next to its own params.
    private fun buildParams(vararg params: Pair<String, String>): Map<String, String> =
        mapOf(
            *params,
            "project" to brandName,
            "app_id" to appId
        )

    /**
     * The click methods send no event-specific params, only project and app_id.
     */
    fun clickHowItWorks() {
        val params = buildParams()
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOTTERY_HOW_IT_WORKS_CLICK, params)
    }

    fun clickSeeResults() {
        val params = buildParams()
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOTTERY_SEE_RESULTS_CLICK, params)
    }

    fun clickWatchVideo() {
        val params = buildParams()
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOTTERY_WATCH_VIDEO_CLICK, params)
    }

    fun clickRules() {
        val params = buildParams()
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOTTERY_RULES_CLICK, params)
    }

    fun clickGetTickets() {
        val params = buildParams()
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.LOTTERY_GET_TICKETS_CLICK, params)
    }

    fun trackOpen(
        regStatus: String,
        activatingTickets: Int,
        activeTickets: Int,
        inactiveTickets: Int
    ) {
        // Ticket counts become strings because buildParams only accepts String pairs; e.g.
        // activeTickets 3 is sent as "3".
        val params = buildParams(
            "reg_status" to regStatus,
            "activating_tickets" to activatingTickets.toString(),
            "active_tickets" to activeTickets.toString(),
            "inactive_tickets" to inactiveTickets.toString(),
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.LOTTERY_OPEN,
            params = params
        )
    }

    fun clickShowAll() {
        val params = buildParams()
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.LOTTERY_SHOW_ALL_CLICK,
            params = params
        )
    }

    fun clickJoin() {
        val params = buildParams()
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.LOTTERY_JOIN_CLICK,
            params = params
        )
    }

    fun clickWinningTickets(winTickets: Int) {
        // The winning ticket count goes out under the key "amount".
        val params = buildParams(
            "amount" to winTickets.toString(),
        )
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.LOTTERY_WINNING_TICKETS_CLICK,
            params = params
        )
    }

    /**
     * Maps each status to its analytics string through AnalyticsAnnotations.Value; trackOpen takes
     * regStatus as a plain String, so this class does not read the enum itself.
     */
    enum class RegistrationStatus {
        @AnalyticsAnnotations.Value("registered")
        REGISTERED,

        @AnalyticsAnnotations.Value("registration_available")
        REGISTRATION_AVAILABLE,

        @AnalyticsAnnotations.Value("registration_closed")
        REGISTRATION_CLOSED
    }
}
