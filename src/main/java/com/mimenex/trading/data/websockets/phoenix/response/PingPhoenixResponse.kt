/*
 * Reply to a ping, carrying only the time sent as now.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName
import java.util.Date

class PingPhoenixResponse(
    @SerializedName("now") val now: Date
) : PhoenixData
