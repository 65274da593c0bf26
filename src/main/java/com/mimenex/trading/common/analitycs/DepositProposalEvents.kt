/*
 * Reports four deposit proposal interactions to the UserEventCatcher: shown, demo click, deposit
 * click and close. Each is sent with the caller's type string as its single "type" parameter.
 */
package com.mimenex.trading.common.analitycs

/**
 * Common Events
 */
class DepositProposalEvents(private val userEventCatcher: UserEventCatcher) {

    fun trackDemoClick(type: String){
        // Every method builds the same one-entry map, so events for one proposal differ only by
        // event name.
        val parameters = mapOf("type" to type)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.DEPOSIT_PROPOSAL_DEMO_CLICK,
                parameters)
    }

    fun trackClose(type: String){
        val parameters = mapOf("type" to type)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.DEPOSIT_PROPOSAL_CLOSE,
                parameters)
    }

    fun trackShown(type: String){
        val parameters = mapOf("type" to type)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.DEPOSIT_PROPOSAL_SHOWN,
                parameters)
    }

    fun trackDepositClick(type: String){
        val parameters = mapOf("type" to type)
        userEventCatcher.trackEvent(
                UserEventCatcher.AnalyticsEvent.DEPOSIT_PROPOSAL_DEPOSIT_CLICK,
                parameters)
    }
}
