/*
 * Turns chart, payment, platform, profile and install facts into user properties on
 * UserEventCatcher, one property per method. The class holds no state besides the catcher. Single
 * values go through setUserProperty and lists through setUserProperties. Several methods convert
 * their input first: they invert a flag, take an analyticName or turn a status into a string.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.UserProperty
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.MonolithProfile

class ChartAnalyticsReporter(
    private val userEventCatcher: UserEventCatcher
) {
    fun reportChartType(chartType: String) {
        userEventCatcher.setUserProperty(
            UserProperty.CHART_LAST_TYPE,
            chartType
        )
    }

    /**
     * Stored inverted: passing true for isPaymentEnabled records PAYMENTS_DISABLED as false.
     */
    fun reportPaymentsDisabled(isPaymentEnabled: Boolean) {
        userEventCatcher.setUserProperty(
            UserProperty.PAYMENTS_DISABLED,
            !isPaymentEnabled
        )
    }

    /**
     * Sends the platform's analyticName rather than the value itself, the same form
     * reportTradingTools sends for each element.
     */
    fun reportTradingPlatform(misaRex: Config.MisaRex) {
        userEventCatcher.setUserProperty(
            UserProperty.TRADING_PLATFORM,
            misaRex.analyticName
        )
    }

    fun reportUserStatus(userStatusName: String) {
        userEventCatcher.setUserProperty(
            UserProperty.STATUS,
            userStatusName
        )
    }

    fun reportMediaSource(mediaSource: String) {
        userEventCatcher.setUserProperty(
            UserProperty.MEDIA_SOURCE,
            mediaSource
        )
    }

    fun reportVpnEnabled(isEnabled: Boolean){
        userEventCatcher.setUserProperty(
            UserProperty.VPN_ENABLED,
            isEnabled
        )
    }

    fun reportChartTimeframe(timeframe: String) {
        userEventCatcher.setUserProperty(
            UserProperty.CHART_LAST_TIMEFRAME,
            timeframe
        )
    }

    /**
     * Matches case-insensitively and sends the Boolean as a String. "Non-Organic" gives "true";
     * null or any other status gives "false".
     */
    fun reportNonOrganicInstall(afStatus: String?) {
        userEventCatcher.setUserProperty(
            UserProperty.NONORGANIC_INSTALL,
            "non-organic".equals(afStatus, ignoreCase = true).toString()
        )
    }


    /**
     * Only countryIso is read from the profile; apply just scopes the call, and its result is
     * discarded.
     */
    fun reportProfileCountry(monolithProfile: MonolithProfile) {
        monolithProfile.apply {
            userEventCatcher.setUserProperty(
                UserProperty.PROFILE_COUNTRY,
                countryIso
            )
        }
    }

    fun reportChartIndicators(indicators: List<String>) {
        userEventCatcher.setUserProperties(
            UserProperty.CHART_LAST_INDICATORS,
            indicators
        )
    }

    /**
     * Each platform becomes its analyticName, and the list follows the set's iteration order.
     */
    fun reportTradingTools(availableTradingTools: Set<Config.MisaRex>) {
        userEventCatcher.setUserProperties(
            UserProperty.TRADING_TOOLS,
            availableTradingTools.map { it.analyticName }
        )
    }

    companion object
}
