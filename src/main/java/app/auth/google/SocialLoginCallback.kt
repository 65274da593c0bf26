/*
 * Callback a social login strategy uses to report its sign-in outcome.
 */
package app.auth.google

import com.mimenex.trading.data.types.SocialAuth

interface SocialLoginCallback {
    fun onSuccess(
        socialAuth: SocialAuth,
        soNetworkType: String,
    )

    fun onError(cause: Throwable)
}
