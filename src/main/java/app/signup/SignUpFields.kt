/*
 * Sign-up form input; the names and OAuth token are left out of the request when null.
 */
package app.signup

data class SignUpFields(
    val email: String,
    val password: String,
    val currencyIso: String,
    val agree: Boolean,
    val comeInType: String,
    val firstName: String?,
    val lastName: String?,
    val oAuthToken: String?
)
