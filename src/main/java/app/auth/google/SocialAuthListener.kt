/*
 * Receives a social sign-in outcome: auth data, an error, or cancellation.
 */
package app.auth.google

import com.mimenex.trading.data.types.SocialAuth

interface SocialAuthListener {
    fun onSocialAuth(soNetworkType: String, socialAuth: SocialAuth)
    fun onError(error: String)
    fun onCancel()
}
