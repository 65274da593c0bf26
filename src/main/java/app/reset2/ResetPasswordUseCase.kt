/*
 * Checks an email with the validator, asks the loader to send a password reminder to it, then
 * records a password-reset analytics event.
 */
package app.reset2

import app.profile.PasswordRemindUseCase
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import validation.EmailValidator

class ResetPasswordUseCase(
    private val emailValidator: EmailValidator,
    private val appAnalytics: AnalyticsTracker,
    private val resetPasswordLoader: PasswordRemindUseCase,
) {

    suspend fun resetPassword(email: String) {
        emailValidator.validate(email)
        resetPasswordLoader.sendPasswordRemind(email)
        // Reached only if the send call returns normally, so a failed send records no reset event.
        appAnalytics.trackPasswordReset()
    }
}
