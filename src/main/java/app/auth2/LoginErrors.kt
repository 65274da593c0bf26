/*
 * Classifies API failures by pairing an HTTP status with a named error code, and each check needs
 * both to match.
 */
package app.auth2

import app.cookies.hasErrorCode
import app.network.ApiException2

/**
 * Status 409 alone is ambiguous because three error codes share it.
 */
val ApiException2.isEmailRequired
    get() = code == 409 && hasErrorCode("email_required")

val ApiException2.isPasswordRequired
    get() = code == 409 && hasErrorCode("password_required")

val ApiException2.is2faRequired
    get() = code == 422 && hasErrorCode("2fa_required")

val ApiException2.isInvalid2fa
    get() = code == 422 && hasErrorCode("invalid_2fa")

val ApiException2.isRegistrationDataRequired
    get() = code == 409 && hasErrorCode("registration_data_required")
