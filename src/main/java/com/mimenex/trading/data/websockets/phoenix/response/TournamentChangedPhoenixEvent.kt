package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

data class TournamentChangedPhoenixEvent(
    @ysK3yrfLhzipylgT64PGjTOB829z9("tournament_id")
    val id: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("status")
    val status: String
) : PhoenixData {
    /**
     * Status stays a raw String; these constants name only two of its possible values.
     */
    object Status {
        const val CLOSED = "closed"
        const val FINISHED = "finished"
    }
}
