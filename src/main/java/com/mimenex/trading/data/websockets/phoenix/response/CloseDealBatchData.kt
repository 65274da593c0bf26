/*
 * Carries the result of one closed deal in a batch: its ric, end rate and finish time, with uuid
 * and win allowed to be null.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import java.util.Date

import com.google.gson.annotations.SerializedName

class CloseDealBatchData(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("ric") val ric: String,
    @SerializedName("end_rate") val endRate: Double,
    @SerializedName("finished_at") val finishedAt: Date,
    @SerializedName("win") val win: Long?
) : PhoenixData
