package app.auth.popup

import com.mimenex.trading.data.types.SocialAuth

/**
 * Receives the outcome of a social login as a network type with its SocialAuth, a failure cause,
 * or completion.
 */
interface SocialAuthCallback {
    fun onSocialLogin(soNetworkType: String, socialAuth: SocialAuth)
    fun onFailure(cause: Throwable)
    fun onComplete()
}
