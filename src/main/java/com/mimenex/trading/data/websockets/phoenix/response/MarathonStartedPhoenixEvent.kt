/*
 * Payload for a marathon start, carrying only a leaderboard string.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

class MarathonStartedPhoenixEvent(@SerializedName("leaderboard") val leaderboard: String) : PhoenixData
