/*
 * Throwable carrying a field error, whose message embeds the rejected email.
 */
package validation

import com.mimenex.trading.data.types.Error

class InvalidEmailException(val error: Error, email: String) : Throwable("Invalid email: $email")
