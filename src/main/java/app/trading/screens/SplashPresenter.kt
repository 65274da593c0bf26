/*
 * Drives the splash screen from lifecycle callbacks. On resume with no stored token, it switches
 * the core to offline, sets the loading flag to true and relaunches the app, in that order.
 * Stopping cancels the whole injected scope, so coroutines launched in it afterward are cancelled
 * at once.
 */
package app.trading.screens

import app.profile.AppRestarter
import app.startup.CoreBootstrapper
import app.trading.lifecycle.TradingLifecycleObserver
import auth.token2.TokenManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class SplashPresenter(
    private val scope: CoroutineScope,
    private val core: CoreBootstrapper,
    private val authTokenUseCase: TokenManager,
    private val splashScreenRunner: AppRestarter,
) : TradingLifecycleObserver {

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingStateReadOnly: MutableStateFlow<Boolean> = loadingState

    private fun finishSplash() {
        core.setOffline()
        loadingState.value = true
        splashScreenRunner.relaunchApp()
    }

    override fun onResume() {
        if (!authTokenUseCase.hasToken()) finishSplash()
    }

    override fun onStop() {
        scope.coroutineContext.cancel()
    }
}
