/*
 * Ties profile resets to an app restart while the screen is active: onResume reports the stored
 * profile's country to analytics and registers the restart callback, and onStop removes it.
 */
package app.profile

import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter

internal class SplashScreenObserver(
    private val profileRepository: UserProfileManager,
    private val splashScreenRunner: AppRestarter,
    private val userAnalyticProperties: ChartAnalyticsReporter,
) : TradingLifecycleObserver {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        // Nothing is reported when getMonolithProfile returns null.
        profileRepository
            .getMonolithProfile()
            ?.let(userAnalyticProperties::reportProfileCountry)

        profileRepository.setOnResetCallback(::restartSplashScreen)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        profileRepository.setOnResetCallback(callback = null)
    }

    // private stuff

    private fun restartSplashScreen() {
        splashScreenRunner.restartApp()
    }
}
