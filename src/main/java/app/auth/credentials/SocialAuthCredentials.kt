/*
 * Sealed base for social credentials that gives each instance mutable SocialAuthData.
 */
package app.auth.credentials

import com.mimenex.trading.data.types.SocialAuthData

sealed class SocialAuthCredentials : Credentials2 {
    /**
     * Starts as a fresh default object per instance, and can be replaced later.
     */
    var socialAuthData: SocialAuthData = SocialAuthData()
}
