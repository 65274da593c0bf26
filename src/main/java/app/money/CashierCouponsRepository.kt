/*
 * Maps server validation errors to Android string resources and orders them so that "Size" errors
 * come last. Matching is on the error code, case-insensitive, with the field also checked for one
 * code.
 */
package app.money

import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error

class CashierCouponsRepository {

    fun sortErrors(errors: List<Error>): List<Error> {
        // sortedWith is stable, so apart from moving "Size" errors to the end, the input order is
        // kept: [Size, Pattern] becomes [Pattern, Size].
        return errors.sortedWith(LineType())
    }

    /**
     * Returns null for any unknown code, so callers must handle a missing message.
     */
    fun toMessageRes(error: Error): Int? = with(error.errorCode) {
        when {
            equals(ERROR_SIZE, ignoreCase = true) -> {
                R.string.error_message_must_contain
            }
            equals(ERROR_PATTERN, ignoreCase = true) -> {
                R.string.error_message_must_consist_of_letters
            }
            equals(ERROR_CAN_NOT_BE_USED, ignoreCase = true) -> {
                // The field name is compared exactly and case-sensitively; the same code on any
                // other field gives null.
                if (error.errorField == COUPON_FIELD) {
                    R.string.error_message_incorrect_email
                } else null
            }
            equals(ERROR_INVALID, ignoreCase = true) -> {
                R.string.incorrect_password
            }
            else -> null
        }
    }

    class LineType : Comparator<Error> {
        override fun compare(o1: Error, o2: Error): Int {
            // Booleans compare false before true, so a non-"Size" error ranks below a "Size" one.
            return compareValues(
                o1.errorCode.equals(ERROR_SIZE, ignoreCase = true),
                o2.errorCode.equals(ERROR_SIZE, ignoreCase = true),
            )
        }
    }

    companion object {
        private const val ERROR_SIZE = "Size"
        private const val ERROR_PATTERN = "Pattern"
        private const val ERROR_CAN_NOT_BE_USED = "email_cannot_be_used"
        private const val ERROR_INVALID = "password_invalid"
        private const val COUPON_FIELD = "email"

    }
}
