package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Maps only the "leaderboard" key, kept as a raw string.
 */
class MarathonStartedPhoenixEvent(@JsonKey("leaderboard") val leaderboard: String) : PhoenixData
