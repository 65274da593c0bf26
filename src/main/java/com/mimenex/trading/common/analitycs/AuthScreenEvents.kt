/*
 * Reports welcome, sign-up, log-in and password-recovery screen events to the UserEventCatcher,
 * one method per event, each sending one fixed AnalyticsEvent constant. Methods that take a String
 * send it as a single-entry params map under the key "type" or "from", and the rest leave params
 * out. The class keeps no state of its own, so calls need no particular order.
 */
package com.mimenex.trading.common.analitycs

class AuthScreenEvents(private val userEventCatcher: UserEventCatcher) {

    fun trackWelcomeScreenShown() {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.WELCOME_SCREEN_SHOWN
        )
    }

    /**
     * The caller's type string is forwarded unchanged as the "type" param, and nothing checks its
     * value.
     */
    fun trackWelcomeLegalDocumentClick(type: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.WELCOME_SCREEN_LEGAL_DOCUMENT_CLICK,
            params = mapOf("type" to type)
        )
    }

    fun trackWelcomeSocialNetworkClick(type: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.WELCOME_SCREEN_SOCIAL_NETWORK_CLICK,
            params = mapOf("type" to type)
        )
    }

    /**
     * The "from" key is shared with the log-in and password-recovery events, and each passes the
     * caller's string through unchanged.
     */
    fun trackSignUpScreenShown(from: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.SIGN_UP_SCREEN_SHOWN,
            params = mapOf("from" to from)
        )
    }

    /**
     * No params are passed here, so the params default of trackEvent applies.
     */
    fun trackSocialNetworkEmailInputShown() {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.SOCIAL_NETWORK_EMAIL_INPUT_SCREEN_SHOWN,
        )
    }

    fun trackSignUpEmailJoinClick() {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.SIGN_UP_SCREEN_EMAIL_JOIN_CLICK,
        )
    }

    fun trackLogInScreenShown(from: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.LOG_IN_SCREEN_SHOWN,
            params = mapOf("from" to from)
        )
    }

    fun trackPassRecoveryScreenShown(from: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.PASS_RECOVERY_SCREEN_SHOWN,
            params = mapOf("from" to from)
        )
    }

    companion object
}
