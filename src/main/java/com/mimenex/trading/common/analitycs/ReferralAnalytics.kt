/*
 * Sends referral banner, invite page and link events through the injected tracker and keeps no
 * state of its own. Each method either fires a bare event or wraps the caller's from string in a
 * one-entry map. None of them adds country, status or currency context.
 */
package com.mimenex.trading.common.analitycs

class ReferralAnalytics(private val userEventCatcher: AnalyticsTracker2) {

    companion object

    fun showReferralBlueBannerOpen() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_BLUE_BANNER_OPEN)
    }

    fun showReferralInviteFriendPageOpen() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_INVITE_FRIEND_PAGE_OPEN)
    }

    /**
     * The from value is passed on as given; trackReferralLinkClick and trackReferralCashierOpen
     * build the same one-entry map for their own events.
     */
    fun trackReferralViewDetailsClick(from: String) {
        val eventParams = mapOf("from" to from)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_VIEW_DETAILS_CLICK, eventParams)
    }

    fun trackReferralInviteFriendClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_INVITE_FRIEND_CLICK)
    }

    fun trackReferralBlueBannerClose() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_BLUE_BANNER_CLOSE)
    }

    fun trackReferralHowItWorksClick() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_HOW_IT_WORKS_CLICK)
    }

    fun trackReferralLinkClick(from: String) {
        val eventParams = mapOf("from" to from)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_REFERRAL_LINK_CLICK, eventParams)
    }

    fun trackReferralCashierOpen(from: String) {
        val eventParams = mapOf("from" to from)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.REFERRAL_CASHIER_OPEN, eventParams)
    }

}
