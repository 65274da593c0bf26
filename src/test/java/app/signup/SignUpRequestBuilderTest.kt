package app.signup

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Protection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The v1/sign_up body, built by the request builder the authorization component wires in. An e-mail
 * sign-up sends the password twice, the chosen currency, the agreement, the track token and the Play
 * Integrity token; a social sign-up sends the OAuth token and names instead of a password.
 */
@RunWith(AppHostRunner::class)
class SignUpRequestBuilderTest {

    @Test
    fun emailAndSocialSignUpBodies() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val builder = root.appProviders.createInstallTracker(
            root.context, root.installConversionStore, root.appsFlyerIdSupplier, root.advertisingIdLoader,
            root.firebaseInstanceIdLoader, root.appProviders.createEmailModifier(),
        )

        val email = builder.buildRequestBody(
            SignUpFields("trader@example.com", "s3cret-Pass", "EUR", true, "email", null, null, null),
            trackToken = "track-1", attestationToken = "integrity-token",
        )
        assertEquals("trader@example.com", email["email"])
        assertEquals("s3cret-Pass", email["password"])
        assertEquals("s3cret-Pass", email["password_confirmation"])
        assertEquals("EUR", email["currency"])
        assertEquals(true, email["i_agree"])
        assertEquals("track-1", email["track_token"])
        assertEquals("integrity-token", (email["protection"] as Protection).playIntegrity.token)
        assertFalse(email.containsKey("oauth_token"))
        assertFalse(email.containsKey("first_name"))

        val social = builder.buildRequestBody(
            SignUpFields("trader@example.com", "", "USD", true, "email", "Ann", "Lee", "oauth-1"),
            trackToken = "track-2", attestationToken = null,
        )
        assertEquals("oauth-1", social["oauth_token"])
        assertEquals("Ann", social["first_name"])
        assertEquals("Lee", social["last_name"])
        assertFalse(social.containsKey("password"))
        assertFalse(social.containsKey("password_confirmation"))
        assertTrue(social.containsKey("protection"))
    }
}
