/*
 * Social credentials that carry only a single auth token.
 */
package app.auth.credentials

data class FacebookCredentials(
    val authToken: String
) : SocialAuthCredentials()
