/*
 * Sets each error's message from an Android string resource, chosen by its field and code in a
 * two-level table.
 */
package app.locale

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error

class ErrorMessageLocalizer(private val context: Context) {
    fun localizeErrors(errors: List<Error>): List<Error> {
        // Changes the errors in place and returns the same objects; an error with no matching
        // entry keeps its current message.
        return errors.map { error ->
            findMessageResId(error)
                ?.let(context::getString)
                ?.also { error.errorMessage = it }
            error
        }
    }

    companion object {
        private val wrongCredentialMessages = mapOf(
            "wrong_credentials" to R.string.incorrect_email_or_password
        )
        private val errorMessagesByField = mapOf(
            "sign_in" to wrongCredentialMessages
        )

        /**
         * For example, field "sign_in" with code "wrong_credentials" gives
         * incorrect_email_or_password; a null field or an unknown key gives null.
         */
        private fun findMessageResId(error: Error): Int? =
            error.errorField?.let(errorMessagesByField::get)?.get(error.errorCode)
    }
}
