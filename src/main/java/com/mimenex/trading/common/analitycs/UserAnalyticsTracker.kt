/*
 * Each come-in method first sets the possibly null user id on AnalyticsHub, then reports sign-in
 * or sign-up to AnalyticsTracker; resetSession only calls trackLogout.
 */
package com.mimenex.trading.common.analitycs

class UserAnalyticsTracker(
    private val appAnalytics: AnalyticsTracker
) {

    fun trackComeIn(userId: String?, comeInType: String) {
        AnalyticsHub.setUserId(userId)
        appAnalytics.trackAppSignIn(comeInType)
    }

    fun trackComeInAlternate(userId: String?, comeInType: String) {
        AnalyticsHub.setUserId(userId)
        appAnalytics.trackSignUp(comeInType)
    }

    fun resetSession() {
        appAnalytics.trackLogout()
    }
}
