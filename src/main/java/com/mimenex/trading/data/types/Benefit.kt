/*
 * Gson-mapped benefit: a type string plus an optional expiry date.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Benefit(
    @SerializedName("type")
    val type: String,
    @SerializedName("expire_at")
    val expireAt: Date?
) {
    companion object {
        /**
         * Type value marking a tournament certificate.
         */
        const val TOURNAMENT_CERTIFICATE_TYPE = "tournament_certificate"
    }
}
