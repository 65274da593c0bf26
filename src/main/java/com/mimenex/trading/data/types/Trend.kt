package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * CALL - a bet on the rise
 * PUT - a bet on the fall
 */
enum class Trend {
    /**
     * The wire values are lowercase; the constant names differ from the JSON strings.
     */
    @SerializedName("call")
    CALL,

    @SerializedName("put")
    PUT
}
