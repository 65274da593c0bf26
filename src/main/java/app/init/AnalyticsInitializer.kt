/*
 * Starts the install attribution tracker, registers the attribution callbacks and starts the
 * analytics manager, then records the launch and font-scale events.
 */
package app.init

import android.app.Application
import app.install.AttributionHandler
import app.install.InstallAttributionTracker
import com.mimenex.trading.common.analitycs.AnalyticsManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker

class AnalyticsInitializer(
    private val appAnalytics: AnalyticsTracker,
    private val appsFlyerAttributionHelper: AttributionHandler,
    private val analyticsDistributionManager: AnalyticsManager,
    private val appsflyerConversationDataReproducer: InstallAttributionTracker,
) : Initializer {

    override fun initialize(application: Application) {
        appsflyerConversationDataReproducer.start(application)
        appsFlyerAttributionHelper.registerCallbacks()
        analyticsDistributionManager.startAnalytics()

        // These two events are sent only after the three setup calls above have returned.
        appAnalytics.trackAppLaunch()
        appAnalytics.trackFontScale()
    }
}
