package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * CALL - a bet on the rise
 * PUT - a bet on the fall
 */
enum class Trend {
    /**
     * The wire values are lowercase; the constant names differ from the JSON strings.
     */
    @JsonKey("call")
    CALL,

    @JsonKey("put")
    PUT
}
