/*
 * Checks email strings by length and a regular expression; validate throws InvalidEmailException
 * with a lazily built localized error, and isValid returns the boolean.
 */
package validation

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import java.util.regex.Pattern

class EmailValidator(context: Context) {
    /**
     * Throws @see [InvalidEmailException] if email is invalid.
     * Otherwise email is valid.
     */
    fun validate(email: String) {
        if (!isValid(email)) {
            throw InvalidEmailException(
                wrongFormatError, email
            )
        }
    }

    /**
     * Empty input or input over 50 characters fails before the pattern runs.
     */
    fun isValid(email: String) = email.isNotEmpty() && email.length <= 50 &&
            EMAIL_PATTERN.matcher(email).matches()

    private val wrongFormatError by lazy {
        Error(
            field = "email",
            message = context.getString(R.string.wrong_format),
            code = "email_not_exist"
        )
    }

    companion object {
        const val DEFAULT_LENGTH = 8

        /**
         * The domain needs one or more dot-ended labels followed by a final letters-only label of
         * two or more.
         */
        private val EMAIL_PATTERN =
            Pattern.compile("^[-+\\w.\u201c\u201d]+@([-A-Za-z0-9]+\\.)+[A-Za-z]{2,}\$")
    }
}
