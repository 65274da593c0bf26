/*
 * Turns each dashboard interaction into one call to the shared UserEventCatcher with a fixed
 * AnalyticsEvent and no parameters. Every method maps to exactly one event. The class holds no
 * state of its own, so calls can come in any order.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent

class DashboardAnalyticsTracker(
    private val userEventCatcher: UserEventCatcher
) {

    fun trackDashboardOpen() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_OPEN)
    }

    fun trackBalanceClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_BALANCE_CLICK)
    }

    fun trackTournamentsClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_TOURNAMENTS_CLICK)
    }

    fun trackStatusClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_STATUS_CLICK)
    }

    fun trackBonusesClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_BONUSES_CLICK)
    }

    fun trackWhatsNewClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_WHATS_NEW_CLICK)
    }

    fun trackMarketClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_MARKET_CLICK)
    }

    fun trackInviteFriendClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_INVITE_FRIEND_CLICK)
    }

    fun trackShowMoreClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_SHOW_MORE_CLICK)
    }

    fun trackCalendarClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_CALENDAR_CLICK)
    }

    /**
     * Sends DASHBOARD_TOP_TRADERS_CLICK as a parameterless event, like the other dashboard clicks.
     */
    fun trackObriVexClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.DASHBOARD_TOP_TRADERS_CLICK)

    }
}
