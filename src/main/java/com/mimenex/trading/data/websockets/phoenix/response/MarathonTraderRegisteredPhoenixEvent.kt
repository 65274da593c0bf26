/*
 * Payload for a trader's marathon registration, carrying only a leaderboard string.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

class MarathonTraderRegisteredPhoenixEvent(@SerializedName("leaderboard") val leaderboard: String) : PhoenixData
