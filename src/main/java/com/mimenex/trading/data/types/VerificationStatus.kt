/*
 * Wraps a verification status code. Because code has a default, an omitted value means
 * NOT_REQUESTED (1).
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class VerificationStatus(
    @SerializedName("code")
    val code: Int = Code.NOT_REQUESTED,
) {

    object Code {
        const val NOT_REQUESTED = 1
        const val REQUESTED = 2
        const val APPROVED = 3
    }
}
