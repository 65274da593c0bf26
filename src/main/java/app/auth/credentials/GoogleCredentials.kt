/*
 * Social credentials that carry both an ID token and an access token.
 */
package app.auth.credentials

data class GoogleCredentials(
    val idToken: String,
    val accessToken: String
) : SocialAuthCredentials()
