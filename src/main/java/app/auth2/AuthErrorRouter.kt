/*
 * Turns an ApiException from a social sign-in into the next step: for each missing-data flag it
 * pushes a page built from the same credentials so the flow can resume there, and it rethrows any
 * other error.
 */
package app.auth2

import app.auth.credentials.SocialAuthCredentials
import app.auth.flow.SocialAuthCurrencyPage
import app.auth.flow.SocialAuthEmailPage
import app.auth.flow.SocialPasswordScreen
import app.auth.flow.TwoFactorScreen
import app.fullscreen.NavigationController
import app.helpcenter.TwoFactorAuthMode
import app.network.ApiException

class AuthErrorRouter(private val fullscreenController: NavigationController) {

    fun handleError(error: ApiException, credentials: SocialAuthCredentials) {
        // The first true flag wins, so an error that flags both registration data and email opens
        // only the currency page.
        when {
            error.isRegistrationDataRequired -> fullscreenController.pushScreen(
                SocialAuthCurrencyPage(credentials)
            )

            error.isEmailRequired -> fullscreenController.pushScreen(
                SocialAuthEmailPage(credentials)
            )

            error.isPasswordRequired -> fullscreenController.pushScreen(
                SocialPasswordScreen(credentials)
            )

            error.is2faRequired -> fullscreenController.pushScreen(
                TwoFactorScreen(credentials, TwoFactorAuthMode.AUTH_CODE)
            )

            else -> throw error
        }
    }
}
