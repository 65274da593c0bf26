/*
 * Forwards the result of the session use case's isFirstAppLaunch to the two-factor warning's
 * handleSignInResult, synchronously, once per run call.
 */
package app.session

import app.auth.twofactor.TwoFactorAuthWarning

class FirstSessionAfterSignInInteractor(
    private val userSessionUseCase: UserSessionUseCase,
    private val twoFactorAuthCodesAlertUseCase: TwoFactorAuthWarning
) {

    fun run() {
        val wasAuthorized = userSessionUseCase.isFirstAppLaunch()
        twoFactorAuthCodesAlertUseCase.handleSignInResult(wasAuthorized)
    }
}
