package com.mimenex.trading.common.analitycs

import app.profile.UserProfileManager

/**
 * Turns trading-screen and callback actions into analytics events sent through userEventCatcher,
 * attaching string properties built from the arguments or from the current passport profile.
 */
class TradingAnalytics(
    private val userEventCatcher: AnalyticsTracker2,
    private val profileRepository: UserProfileManager
) {

    /**
     * Reads the profile on every call, so the status reflects the profile at the moment the event
     * fires rather than when this object was built.
     */
    private fun getPhoneNumberStatus(): String {
        val passportProfile = profileRepository.passportProfile
        return when {
            // A null profile also lands here through the safe call, and passing this branch lets
            // the next one read isPhoneVerified without a null check.
            passportProfile?.phone == null -> "missing"
            passportProfile.isPhoneVerified -> "verified"
            else -> "not_verified"
        }
    }

    fun trackChangePhoneNumberClick() {
        val properties = mapOf("phone_number_status" to getPhoneNumberStatus())
        userEventCatcher.trackEvent(
            UserEventCatcher.AnalyticsEvent.CALLBACK_CHANGE_PHONE_NUMBER_CLICK,
            properties
        )
    }

    fun trackChangeChartType(chartType: String) {
        val properties = mapOf("type" to chartType)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_CHANGE_CHART_TYPE, properties)
    }

    fun trackEnableIndicator(indicatorName: String) {
        val properties = mapOf("indicator" to indicatorName)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_ENABLE_INDICATOR, properties)
    }

    fun trackChangeChartTimeframe(timeframe: String) {
        val properties = mapOf("timeframe" to timeframe)
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_CHANGE_CHART_TIMEFRAME, properties)
    }

    fun trackOpenDrawingTools() {
        // Uses the trackEvent form without a properties map, as the other no-argument events do.
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_OPEN_DRAWING_TOOLS)
    }

    fun trackAccountChange(balanceType: String, tournamentId: Long?) {
        // Values are typed Any so a Long id can join the String type; a null id leaves the
        // tournament_id key out entirely instead of sending null.
        val properties = mutableMapOf<String, Any>("type" to balanceType)
        if (tournamentId != null) {
            properties["tournament_id"] = tournamentId
        }
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TRADING_ACCOUNT_CHANGE, properties)
    }

    fun trackCallbackRequested() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CALLBACK_REQUESTED)
    }

    fun trackOpenObriVexLeaderboard() {
        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.TOP_TRADERS_LEADERBOARD_OPEN)
    }

    /**
     * For example, true with a verified phone sends callback_status "requested" and
     * phone_number_status "verified".
     */
    fun trackCallbackModalShown(isRequestSended: Boolean) {
        val properties = mapOf(
            "callback_status" to if (isRequestSended) "requested" else "not_requested",
            "phone_number_status" to getPhoneNumberStatus()
        )

        userEventCatcher.trackEvent(UserEventCatcher.AnalyticsEvent.CALLBACK_MODAL_SHOWN, properties)
    }

    fun trackFocusModeChange(isEnabled: Boolean, how: String) {
        // The how value is passed through unchanged; disabling sends turn "off".
        val properties = mapOf(
            "turn" to if (isEnabled) "on" else "off",
            "how" to how
        )
        userEventCatcher.trackEvent(
            UserEventCatcher.AnalyticsEvent.TRADING_FOCUS_MODE_CHANGE,
            properties
        )
    }

    companion object
}
