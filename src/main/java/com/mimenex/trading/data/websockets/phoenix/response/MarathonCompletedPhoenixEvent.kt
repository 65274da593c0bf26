/*
 * Signals a completed marathon, carrying only its range as a raw string.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

class MarathonCompletedPhoenixEvent(
    @SerializedName("range") val range: String
) : PhoenixData
