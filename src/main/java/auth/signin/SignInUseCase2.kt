/*
 * Validates the email first, then hands the same credentials to the wrapped sign-in use case.
 */
package auth.signin

import validation.EmailValidator

class SignInUseCase2(
    private val emailValidator: EmailValidator,
    private val guardedSignInStrategy: SignInUseCase,
) {
    suspend fun signIn(
        email: String,
        password: String
    ) {
        // This runs before the delegate is called. The email is not changed by this step.
        emailValidator.validate(email)

        guardedSignInStrategy.signIn(email = email, password = password)
    }
}
