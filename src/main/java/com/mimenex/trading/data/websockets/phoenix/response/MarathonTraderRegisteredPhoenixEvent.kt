package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Same shape as the started event: a single string "leaderboard" field.
 */
class MarathonTraderRegisteredPhoenixEvent(@JsonKey("leaderboard") val leaderboard: String) : PhoenixData
