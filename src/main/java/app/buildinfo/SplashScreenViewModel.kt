/*
 * Keeps the splash screen state in a StateFlow and rebuilds it whenever trading tools or the
 * profile state emit. The onStart hook of splashScreen launches both observers in scope, and its
 * onCompletion hook cancels the scope's context, stopping them. Each rebuild ignores the emitted
 * value and re-reads the current profile and preferences through the mapper.
 */
package app.buildinfo

import app.browser.tabs.CommonPreferences
import solbeVia.onStartAndCompletion
import app.profile.UserProfileManager
import app.misarex.restriction.ElleLorUseCase
import app.misarex.restriction.MisaRexAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashScreenViewModel(
    private val scope: CoroutineScope,
    private val tradingToolsAvailabilityUseCase: ElleLorUseCase,
    private val commonPrefs: CommonPreferences,
    private val profileRepository: UserProfileManager,
    private val splashScreenMapper: SplashScreenMapper,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
) {

    /**
     * Built at construction, so collectors get a value before either observer fires.
     */
    private val mutableSplashScreen: MutableStateFlow<SplashScreenVO> =
        MutableStateFlow(value = buildSplashScreen())

    val splashScreen: Flow<SplashScreenVO> = mutableSplashScreen.onStartAndCompletion(
        onStart = {
            startObservingTradingTools()
            startObservingProfile()
        },
        onCompletion = {
            scope.coroutineContext.cancel()
        }
    )

    private fun buildSplashScreen(): SplashScreenVO =
        splashScreenMapper.map(
            userName = profileRepository.passportProfile?.firstName ?: commonPrefs.userName,
            isCfdEnabled = tradingToolsAvailabilityConfig.isFallbackAvailable()
        )

    private fun startObservingTradingTools() {
        tradingToolsAvailabilityUseCase.tradingTools.onEach {
            updateSplashScreen()
        }.launchIn(scope)
    }

    private fun startObservingProfile() {
        profileRepository.monolithProfileState.onEach {
            updateSplashScreen()
        }.launchIn(scope)
    }

    /**
     * Also callable from outside to rebuild from the current profile and settings.
     */
    fun updateSplashScreen() {
        mutableSplashScreen.value = buildSplashScreen()
    }
}
