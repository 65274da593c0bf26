/*
 * Email and password credentials that implement Credentials2 directly rather than the social base.
 */
package app.auth.credentials

data class LoginCredentials(
    val email: String,
    val password: String
) : Credentials2
