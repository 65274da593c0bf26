/*
 * Validates sign-up input, packs it into SignUpFields and hands it to the sign-up repository.
 * signUp checks the email, then the password against the email, builds the request, and suspends
 * on the repository call.
 */
package app.signup

import com.mimenex.trading.data.types.SocialAuth
import app.auth.ConfigRepositories
import validation.EmailValidator
import validation.PasswordValidator

class SignUpUseCase(
    private val configRepository: ConfigRepositories,
    private val singUpStrategy: SignUpRepository,
    private val passwordValidator: PasswordValidator,
    private val emailValidator: EmailValidator
) {

    private fun buildSignUpRequest(
        email: String,
        password: String,
        currencyIso: String,
        socialAuth: SocialAuth?,
        comeInType: String
    ): SignUpFields {
        // Only the email is trimmed; the password is passed as given and agree is always true.
        return SignUpFields(
            email = email.trim(),
            password = password,
            currencyIso = currencyIso,
            agree = true,
            comeInType = comeInType,
            firstName = socialAuth?.firstName,
            lastName = socialAuth?.lastName,
            oAuthToken = socialAuth?.oauthToken
        )
    }

    /**
     * As a default argument, this runs only when signUp is called without currencyIso.
     */
    private fun getDefaultCurrency(): String = configRepository.requireConfig().currencies.defaultCurrency

    suspend fun signUp(
        email: String,
        password: String,
        currencyIso: String = getDefaultCurrency(),
        socialAuth: SocialAuth? = null
    ) {
        emailValidator.validate(email)
        passwordValidator.validate(password, email)

        // comeInType is always "email" here, even when socialAuth values are supplied.
        val request = buildSignUpRequest(
            email, password, currencyIso, socialAuth, "email"
        )

        singUpStrategy.signUp(request)
    }
}
