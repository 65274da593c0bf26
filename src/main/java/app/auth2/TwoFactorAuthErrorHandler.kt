/*
 * Sends a login that the server rejected for a missing second factor to the code-entry screen, but
 * only when the injected ReviewerModeChecker allows it; every other case rethrows the original
 * error.
 */
package app.auth2

import app.auth.credentials.Credentials2
import app.auth.credentials.LoginCredentials
import app.auth.flow.TwoFactorScreen
import app.fullscreen.NavigationController
import app.helpcenter.TwoFactorAuthMode
import app.network.ApiException

class TwoFactorAuthErrorHandler(
    private val fullscreenController: NavigationController,
    private val twoFactorAuthAvailabilityConfig: ReviewerModeChecker,
) {
    fun handleAuthError(error: ApiException, credentials: Credentials2) {
        // This check runs before the error is inspected, so when it fails even a 2FA-required
        // error propagates to the caller.
        if (!twoFactorAuthAvailabilityConfig.isReviewerModeAvailable()) throw error
        when {
            error.is2faRequired -> fullscreenController.pushScreen(
                TwoFactorScreen(credentials, TwoFactorAuthMode.AUTH_CODE)
            )
            else -> throw error
        }
    }

    /**
     * Wraps email and password in LoginCredentials so the 2FA screen gets the same credentials as
     * the social flow.
     */
    fun handleLoginError(error: ApiException, email: String, password: String) =
        handleAuthError(error, LoginCredentials(email, password))
}
