/*
 * Holds one Gson-parsed error and resolves its effective code, field and message, preferring the
 * nested context values over the top-level ones.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("field") private val field: String?,
    @SerializedName("message") private var message: String,
    @SerializedName("code") private val code: String,
    @SerializedName("validation") private val validation: String? = null,
    @SerializedName("context") private val context: ErrorContext? = null
) {
    /**
     * The validation name wins over code when it is present.
     */
    val errorCode: String
        get() = validation ?: code
    val errorField: String?
        get() {
            return context?.field ?: this.field
        }
    /**
     * The setter changes only the top-level message, so a non-null context message still shadows
     * it; setErrorContextMessage covers that case, and it does nothing when there is no context.
     */
    var errorMessage: String
        get() {
            return context?.message ?: message
        }
        set(value) {
            message = value
        }
    val errorValidation: String?
        get() = validation

    fun setErrorContextMessage(message: String) {
        context?.message = message
    }
    override fun toString(): String {
        return String.format(ERROR_FORMAT, errorValidation, errorField, errorMessage)
    }

    data class ErrorContext(@SerializedName("field") val field: String,
                       @SerializedName("message") var message: String)

    companion object {
        private const val ERROR_FORMAT = "validation: %s, field: %s, message: %s"
    }
}
