package app.auth.twofactor

import app.auth.twofactor2.TwoFactorAuthStatusStore
import app.auth2.ReviewerModeChecker
import app.fullscreen.NavigationController
import app.profile.menu.TwoFactorAuthCodesAlertScreen
import com.mimenex.trading.data.types.authentification.isCriticalRemainCodesCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TwoFactorAuthWarning(
    private val scope: CoroutineScope,
    private val fullscreenController: NavigationController,
    private val twoFactorAuthAvailabilityConfig: ReviewerModeChecker,
    private val twoFactorAuthStatusRepository: TwoFactorAuthStatusStore,
) {
    /**
     * Cleared after the first push, so this instance opens the recovery-codes alert at most once, even
     * across later successful sign-ins.
     */
    private var shouldShowWarning: Boolean = true

    fun handleSignInResult(wasSuccessfulSignIn: Boolean) {
        if (!wasSuccessfulSignIn || !twoFactorAuthAvailabilityConfig.isReviewerModeAvailable()) return

        scope.launch {
            // the status is null until the trading room's first load of it
            val twoFactorAuthStatus = twoFactorAuthStatusRepository.twoFactorAuthStatusFlow.first { it != null }
            val areAllCodesBurnt = twoFactorAuthStatus?.isCriticalRemainCodesCount ?: return@launch
            if (areAllCodesBurnt && shouldShowWarning) {
                fullscreenController.pushScreen(TwoFactorAuthCodesAlertScreen())
                shouldShowWarning = false
            }
        }
    }
}
