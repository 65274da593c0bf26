/*
 * Checks how `AuthErrorRouter` maps social-login API errors to the next auth screen. A stub
 * navigation manipulator records only pushed screens. Errors with status 409 and codes
 * `registration_data_required` or `password_required`, and status 422 with `2fa_required`, each
 * push their screen. Any other error is thrown to the caller.
 */
package app.auth2

import app.auth.credentials.GoogleCredentials
import app.auth.flow.SocialAuthCurrencyPage
import app.auth.flow.SocialPasswordScreen
import app.auth.flow.TwoFactorScreen
import app.fullscreen.NavigationController
import app.fullscreen.NavigationManipulator
import app.navigation.FragmentScreen
import app.network.ApiException2
import com.mimenex.trading.data.types.Error
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthErrorRouterTest {

    /**
     * Screens pushed through the navigation controller, in push order.
     */
    private val pushed = mutableListOf<FragmentScreen>()
    private val navigation = NavigationController().apply {
        setManipulator(object : NavigationManipulator {
            // Replace and pop do nothing, so a routed error can only show up as a push.
            override fun replaceScreen(screen: FragmentScreen) = Unit
            override fun popScreen() = Unit
            override fun pushScreen(screen: FragmentScreen) {
                pushed += screen
            }
        })
    }
    private val credentials = GoogleCredentials("id-token", "access-token")

    /**
     * Builds the error as the server reports it: HTTP status, request URL and a single error entry
     * with the given code.
     */
    private fun apiError(code: Int, errorCode: String) = ApiException2(
        "failed", code, "https://localhost/v2/oauth/mobile".toHttpUrl(),
        listOf(Error(field = null, message = "", code = errorCode)),
    )

    @Test
    fun aSocialLoginAskingForMoreOpensTheMatchingStep() {
        val router = AuthErrorRouter(navigation)

        router.handleError(apiError(409, "registration_data_required"), credentials)
        router.handleError(apiError(409, "password_required"), credentials)
        router.handleError(apiError(422, "2fa_required"), credentials)

        // Each routed error pushes exactly one screen, in the same order as the calls.
        assertEquals(3, pushed.size)
        assertTrue(pushed[0] is SocialAuthCurrencyPage)
        assertTrue(pushed[1] is SocialPasswordScreen)
        assertTrue(pushed[2] is TwoFactorScreen)
    }

    @Test(expected = ApiException2::class)
    fun anyOtherApiErrorReachesTheCaller() {
        // A 400 with an unrouted code pushes nothing and the exception leaves `handleError`.
        AuthErrorRouter(navigation).handleError(apiError(400, "wrong_credentials"), credentials)
    }
}
