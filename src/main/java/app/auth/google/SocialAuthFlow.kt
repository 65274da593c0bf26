package app.auth.google

import app.auth.credentials.SocialAuthCredentials
import app.auth.credentials.FacebookCredentials
import app.auth.credentials.GoogleCredentials
import app.auth.credentials.LineCredentials
import app.auth2.AuthErrorRouter
import app.network.ApiException2
import app.profile.AuthRepository
import app.profile.ProfileFeature
import app.profile.ProfileParamsBuilder
import app.session.UserSessionUseCase
import com.mimenex.trading.data.types.SocialAuth
import com.mimenex.trading.data.types.SocialAuthData
import tracking.AttributionManager
import validation.EmailValidator

class SocialAuthFlow(
    private val authLoader: AuthRepository,
    private val socialAuthMapper: ProfileParamsBuilder,
    private val trackTokenUseCase: AttributionManager,
    private val socialAuthUseCase: ProfileFeature,
    private val userSessionUseCase: UserSessionUseCase,
    private val socialAuthVerifierUseCase: AuthErrorRouter,
    private val emailValidator: EmailValidator
) {

    /**
     * Processes the OAuth login/registration request.
     * If the response has an authtoken, it syncs the user profile.
     * API errors are passed to the error handler and rethrown wrapped.
     * @param credentials The OAuth credentials to send.
     * @param block Sets the social auth data on the credentials before the request.
     */
    private suspend fun proceedOAuth(
        credentials: SocialAuthCredentials,
        block: (SocialAuthCredentials) -> Unit
    ){
        // The block runs before the request, so socialAuthData must be read only after it has set
        // the fields.
        block(credentials)
        try {
            val socialAuthResult = authLoader.socialAuth(credentials.socialAuthData)
            handleAction(socialAuthResult.action)
            // Without an authtoken the action has still been applied, but the profile is not
            // synced.
            val authtoken = socialAuthResult.authtoken ?: return
            socialAuthUseCase.syncProfileAndNotify(authtoken, socialAuthResult.action ,providerName(credentials))
        } catch (e: ApiException2) {
            // The error handler sees the original API error before it is rethrown wrapped, so
            // callers never catch ApiException2 directly.
            socialAuthVerifierUseCase.handleError(e, credentials)
            throw LineAuthWrapperException(e)
        }
    }

    /**
     * Any other action, including null, leaves the session untouched.
     */
    private fun handleAction(action: String?) {
        when (action) {
            "registered" -> userSessionUseCase.resetFirstLaunch()
            "authorized" -> userSessionUseCase.completeFirstLaunch()
        }
    }

    /**
     * This when has no else branch, so a new SocialAuthCredentials subtype must be added here or it will not
     * compile.
     */
    private fun providerName(credentials: SocialAuthCredentials): String = when (credentials) {
        is FacebookCredentials -> "facebook"
        is GoogleCredentials -> "google"
        is LineCredentials -> "line"
    }

    /**
     * Authenticates a social user by attempting to sign in using the provided OAuth credentials.
     *
     * @param credentials The credentials used to authenticate the user with the OAuth provider.
     * @return The social auth result, or null if the request failed with an API error.
     */
    suspend fun login(
        credentials: SocialAuthCredentials
    ):SocialAuth?{
        val params = socialAuthMapper.buildLoginParams(credentials)
        try{
            val socialAuth = authLoader.socialAuthByMap(params)
            handleAction(socialAuth.action)
            return socialAuth
        }
        catch (e: ApiException2){
            socialAuthVerifierUseCase.handleError(e, credentials)
        }
        return null
    }

    /**
     * Registers a social user using OAuth credentials and tracking information.
     *
     * @param credentials The OAuth credentials used to authenticate the user.
     * @param currency The currency type associated with the user's account.
     */
    suspend fun register(credentials: SocialAuthCredentials, currency:String){
        // Fetched outside the try, so a failure here never reaches the error handler.
        val trackToken = trackTokenUseCase.fetchTrackToken()
        proceedOAuth(credentials){
            // This replaces socialAuthData entirely, dropping any fields set before.
            it.socialAuthData = SocialAuthData(
                registrationData = SocialAuthData.RegistrationData(
                    trackToken = trackToken,
                    currency = currency
                )
            )
        }
    }

    /**
     * Verifies two-factor authentication using the provided OAuth credentials and two-factor auth token.
     *
     * @param credentials The credentials used to authenticate the user with the OAuth provider.
     * @param twoFactorAuthToken The token used for two-factor authentication.
     */
    suspend fun verifyTwoFactor(credentials: SocialAuthCredentials, twoFactorAuthToken:String){
        // Unlike the other flows, this copies the existing data and adds only the token, so
        // earlier fields are kept.
        proceedOAuth(credentials){
            it.socialAuthData = it.socialAuthData.copy(twoFactorAuthToken = twoFactorAuthToken)
        }
    }

    /**
     * Signs in a social user with the provided email.
     *
     * @param credentials The credentials used to authenticate the user with the OAuth provider.
     * @param email The email to associate with the user's profile.
     */
    suspend fun signInWithEmail(credentials: SocialAuthCredentials, email: String){
        // Validation runs before any request is made.
        emailValidator.validate(email)
        proceedOAuth(credentials){
            // Replaces all earlier data, so only the email is sent.
            it.socialAuthData = SocialAuthData(
                email = email
            )
        }
    }

    /**
     * Signs in a social user with the provided password.
     *
     * @param credentials The credentials used to authenticate the user with the OAuth provider.
     * @param password The password to associate with the user's profile.
     */
    suspend fun signInWithPassword(credentials: SocialAuthCredentials, password: String){
        proceedOAuth(credentials){
            // Replaces all earlier data, so only the password is sent.
            it.socialAuthData = SocialAuthData(
                password = password
            )
        }
    }
}
