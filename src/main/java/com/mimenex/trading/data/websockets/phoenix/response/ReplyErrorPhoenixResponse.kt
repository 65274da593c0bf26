/*
 * Holds an error reply given either as one reason or as a list of errors, and renders it as text.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Error

class ReplyErrorPhoenixResponse(
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("reasons") val reasons: List<Error>? = null
) : PhoenixData {
    /**
     * Prefers the list and puts one error per line; with neither set, the result is the string
     * "null".
     */
    override fun toString(): String {
        return if (reasons != null) {
            reasons.joinToString(separator = "\n") { it.toString() }
        } else {
            reason.toString()
        }
    }

}
