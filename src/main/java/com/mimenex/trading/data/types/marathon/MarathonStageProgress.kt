/*
 * Gson-mapped standing in a marathon stage: place and score are required, while the deals limit
 * and remaining deals may be null.
 */
package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName

data class MarathonStageProgress(
    @SerializedName("deals_limit")
    val dealsLimit: Long?,
    @SerializedName("deals_rest")
    val dealsRest: Long?,
    @SerializedName("place")
    val place: Long,
    @SerializedName("score")
    val score: Long
)
