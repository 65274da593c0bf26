package validation

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import contextutil.getQuantityTextWithArgs
import java.util.regex.Pattern

class PasswordValidator(private val context: Context) {
    /**
     * Throws @see [InvalidPasswordException] if password is invalid.
     * Otherwise password is valid.
     */
    fun validate(password: String, email: String) {
        // Branches are checked in order and only the first failure is thrown, so a too-short
        // password reports the length error even if it has other problems too.
        when {
            /**
             * Password length must be between 8 and 64 characters and contains
             * Latin letter and any digit or special symbol.
             */
            hasInvalidLength(password) -> throw InvalidPasswordException(
                lengthError
            )
            lacksLetterCase(password) -> throw InvalidPasswordException(
                latinLettersError
            )
            lacksDigitsAndSymbols(password) -> throw InvalidPasswordException(
                specialSymbolsError
            )
            // Invalid characters and an email match both report the same hint error.
            hasInvalidCharacters(password) -> throw InvalidPasswordException(
                hintError
            )
            /**
             * Password value must not be equal to email or prefix of email before '@' character
             * in any case (matching must be case insensitive).
             */
            matchesEmail(email, password) -> throw InvalidPasswordException(
                hintError
            )
        }
    }

    /**
     * Bounds are inclusive: passwords of 8 or 64 characters pass, while 7 or 65 fail.
     */
    private fun hasInvalidLength(password: String) =
        password.length < MIN_LENGTH || password.length > 64

    /**
     * True when the password has neither lowercase nor uppercase Latin letters.
     */
    private fun lacksLetterCase(password: String) =
        lacksLowercase(password) && lacksUppercase(password)

    /**
     * Password must have at least one digit or special symbol
     */
    private fun lacksDigitsAndSymbols(password: String) =
        lacksDigits(password) && !SPECIAL_CHARS_REGEX.containsMatchIn(password)

    /**
     * Password is restricted to contain characters only from following list:
     * small and big Latin letters,
     * digits between 0-9
     * special characters (£\!"#$%&'()*+,-./:;<=>?@[]^_`{|}~№)
     */
    private fun hasInvalidCharacters(password: String) = !VALID_CHARS_PATTERN.matcher(password).matches()

    private fun lacksUppercase(password: String) = !UPPERCASE_REGEX.containsMatchIn(password)

    private fun matchesEmail(email: String, password: String) =
        password.equals(email, ignoreCase = true) || password.equals(email.substringBefore('@'), ignoreCase = true)

    private fun lacksDigits(password: String) = !DIGIT_REGEX.containsMatchIn(password)

    /**
     * Each error is built once, on first failure, and keeps the message resolved from context at
     * that time.
     */
    private val lengthError by lazy {
        createPluralError(R.plurals.password_validation_length_ph)
    }
    private val latinLettersError by lazy {
        createStringError(R.string.password_validation_latin_letters)
    }
    private val hintError by lazy {
        createPluralError(R.plurals.password_validation_hint_ph)
    }
    private val specialSymbolsError by lazy {
        createStringError(R.string.password_validation_special_symbols)
    }

    private fun lacksLowercase(password: String) = !LOWERCASE_REGEX.containsMatchIn(password)

    companion object {
        const val MIN_LENGTH = 8

        // The lookahead requires at least one Latin letter, and "+" rejects an empty string.
        private val VALID_CHARS_PATTERN =
            Pattern.compile("^(?=.*?[a-zA-Z])([a-zA-Z\\d£\\\\!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~№]+)$")
        private val DIGIT_REGEX = Regex("[0-9]")
        private val LOWERCASE_REGEX = Regex("[a-z]")
        private val UPPERCASE_REGEX = Regex("[A-Z]")
        private val SPECIAL_CHARS_REGEX =
            Regex("[£\\\\!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~№]")
    }

    private fun createStringError(stringRes: Int) =
        Error(
            field = "password",
            message = context.getString(stringRes),
            code = "incorrect_password"
        )

    /**
     * The quantity 64 selects the plural form; MIN_LENGTH and 64 fill the message placeholders.
     */
    private fun createPluralError(plural: Int) = Error(
        field = "password",
        message = context.getQuantityTextWithArgs(
            plural,
            64,
            MIN_LENGTH,
            64
        ),
        code = "incorrect_password"
    )
}
