package app.auth.popup

import com.mimenex.trading.common.analitycs.AnalyticsTracker

/**
 * The trading module's tab analytics handler (AssetTabItem.provideTabAnalyticsHandler). It keeps the
 * analytics tracker it is built with; nothing in the app calls it yet.
 */
class AuthPopupListener(
    private val appAnalytics: AnalyticsTracker,
)
