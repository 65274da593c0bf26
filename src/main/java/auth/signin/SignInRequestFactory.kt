/*
 * Assembles the request body for a sign-in call. The email goes through the transformer, while the
 * password and two-factor token are copied as given. The Play Integrity package name is fixed, and
 * the attestation token is passed on as it is.
 */
package auth.signin

import app.auth.popup.EmailTransformer
import com.mimenex.trading.data.types.PlayIntegrity
import com.mimenex.trading.data.types.Protection
import com.mimenex.trading.data.types.SignInBody

class SignInRequestFactory(private val emailModifier: EmailTransformer) {
    /**
     * The attestation token may be null, and no check is made before it goes into the body.
     */
    private fun buildProtection(attestationToken: String?): Protection {
        return Protection(
            playIntegrity =
                PlayIntegrity(
                    packageName = "com.example.trading",
                    token = attestationToken
                )
        )
    }

    fun buildSignInBody(
        email: String,
        password: String,
        twoFactorAuthToken: String?,
        attestationToken: String?,
    ): SignInBody =
        SignInBody(
            email = emailModifier.transformEmail(email),
            password = password,
            twoFactorAuthToken = twoFactorAuthToken,
            protection = buildProtection(attestationToken),
        )
}
