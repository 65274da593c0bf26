package app.auth2

import app.auth.credentials.SocialAuthData
import app.auth.flow.SocialAuthCurrencyPage
import app.auth.flow.SocialEmailScreen
import app.auth.flow.SocialPasswordScreen
import app.auth.flow.TwoFactorScreen
import app.fullscreen.NavigationController
import app.helpcenter.TwoFactorAuthMode
import app.network.ApiException

class AuthErrorRouter(private val fullscreenController: NavigationController) {

    fun handleError(error: ApiException, credentials: SocialAuthData) {
        // Checks run in order and only the first match pushes a screen, so an error that matches
        // several checks goes to the earliest. An unmatched error is rethrown to the caller.
        when {
            isRegistrationDataRequired(error) -> fullscreenController.pushScreen(
                SocialAuthCurrencyPage(credentials)
            )

            isEmailRequired(error) -> fullscreenController.pushScreen(
                SocialEmailScreen(credentials)
            )

            isPasswordRequired(error) -> fullscreenController.pushScreen(
                SocialPasswordScreen(credentials)
            )

            is2faRequired(error) -> fullscreenController.pushScreen(
                TwoFactorScreen(credentials, TwoFactorAuthMode.AUTH_CODE)
            )

            else -> throw error
        }
    }
}
