/*
 * Throwable carrying a password field error, with a fixed message.
 */
package validation

import com.mimenex.trading.data.types.Error

class InvalidPasswordException(val error: Error) : Throwable("Invalid password format")
