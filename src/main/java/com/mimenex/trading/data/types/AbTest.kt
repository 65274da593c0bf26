/*
 * Gson-mapped result of one A/B test for the user; groupId may be absent and so is nullable.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class AbTest(
    @SerializedName("ab_test_id") val abTestId: Long,
    @SerializedName("status") val status: String,
    @SerializedName("group_id") val groupId: Long?,
) {

    /**
     * Known values for status; the field is a plain String, so other values still parse.
     */
    object Status {
        const val PARTICIPATED = "participated"
        const val MISSED = "missed"
        const val ERROR = "error"
        const val UNDEFINED = "undefined"
    }
}
