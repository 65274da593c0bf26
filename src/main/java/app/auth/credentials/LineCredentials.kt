/*
 * Social credentials that pair an auth token with an ID token.
 */
package app.auth.credentials

data class LineCredentials(val authToken: String, val idToken: String) : SocialAuthCredentials()
