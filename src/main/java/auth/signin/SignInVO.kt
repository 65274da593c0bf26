/*
 * Bundles social-button data with the sign-up button text as one value.
 */
package auth.signin

import app.auth.google.SocialButtonsVO

data class SignInVO(
    val socialButtonsVO: SocialButtonsVO,
    val signUpButtonText: CharSequence,
)
