package com.mimenex.trading.common.analitycs

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * When the trade room resumes, the user properties go to the app's analytics: the trading tools
 * the account has and whether payments are disabled.
 */
@RunWith(AppHostRunner::class)
class UserAnalyticsSyncerTest {

    @Test
    fun resumingTheTradeRoomReportsTheTradingToolsAndThePaymentsState() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does before it opens the trade room: fetch the remote config and set up the server's services
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val properties = HashMap<String, Any>()
        // what the analytics hub hands its trackers
        val tracker = object : BaseAnalyticsTracker() {
            override fun setUserProperty(name: String, value: Any) { properties[name] = value }
            override fun addUserPropertyValues(name: String, values: List<Any>) { properties[name] = values }
            override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {}
            override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString("_")
        }
        AnalyticsHub.addTracker(tracker)
        try {
            val syncer = root.graph.tradingLifecycleObservers.filterIsInstance<UserAnalyticsSyncer>().single()
            syncer.onResume()

            val tools = root.availableTradingTools.getAvailableTradingTools().map { it.analyticName }
            assertEquals(tools, properties["trading_tools"])
            // the restriction config says whether payments are allowed; the property says whether they are disabled
            assertEquals(!root.paymentAvailabilityConfig.isRestricted, properties["payments_disabled"])
            syncer.onStop()
        } finally {
            AnalyticsHub.removeTracker(tracker)
        }
    }
}
