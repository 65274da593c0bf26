/*
 * Counts one app start in the common preferences, then opens TradingActivity from the given
 * activity.
 */
package app.trading.screens

import android.app.Activity
import android.content.Intent
import app.browser.tabs.CommonPreferences
import com.mimenex.trading.modules.trading.TradingActivity

class UserAnalyticProperties(
    private val commonPrefs: CommonPreferences
) {
    fun navigateToTrading(activity: Activity) {
        commonPrefs.incrementAppStartCount()
        openTradingScreen(activity)
    }

    private fun openTradingScreen(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing TradingActivity in the task to the front and
        // closes the activities above it.
        val intent = Intent(activity, TradingActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}
