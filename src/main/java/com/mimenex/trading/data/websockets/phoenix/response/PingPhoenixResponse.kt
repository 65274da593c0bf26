package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * Ping reply holding one non-null timestamp from the "now" key.
 */
class PingPhoenixResponse(
    @JsonKey("now") val now: Date
) : PhoenixData
