/*
 * Adds the social trading indicator config on resume, but only for an authorized user or on the
 * first app launch, passing true and EmptySettings. The check runs again on every resume.
 */
package app.trading.screens

import app.indicator.IndicatorType
import app.indicator.config.IndicatorConfigsManager
import beldeTec.EmptySettings
import app.session.UserSessionUseCase
import app.trading.lifecycle.TradingLifecycleObserver

internal class SocialTradingHandler(
    private val userSessionUseCase: UserSessionUseCase,
    private val indicatorConfigsUseCase: IndicatorConfigsManager
) : TradingLifecycleObserver {

    override fun onResume() {
        // Either condition is enough; an unauthorized user past the first launch gets nothing
        // added.
        val shouldAddIndicator = userSessionUseCase.isAuthorized() || userSessionUseCase.isFirstAppLaunch()
        if (!shouldAddIndicator) {
            return
        }
        // one config: a later resume finds the one added before
        if (indicatorConfigsUseCase.getAvailableConfigs().values.any { it.key == IndicatorType.SOCIAL_TRADING.key }) return
        indicatorConfigsUseCase.add(IndicatorType.SOCIAL_TRADING, true, EmptySettings)
    }

}
