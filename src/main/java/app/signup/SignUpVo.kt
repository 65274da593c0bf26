/*
 * Immutable texts and visibility flags for the sign-up screen, plus social button state.
 */
package app.signup

import app.auth.google.SocialButtonsVO

data class SignUpVO(
    val currencyLabelText: String,
    val socialButtonsVO: SocialButtonsVO,
    val logInButtonText: CharSequence,
    val legalDocumentsLinkText: CharSequence,
    val isWorkingRulesVisible: Boolean,
)
