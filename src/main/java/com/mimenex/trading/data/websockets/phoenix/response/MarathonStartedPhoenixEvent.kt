package com.mimenex.trading.data.websockets.phoenix.response

import ColumnName.JsonKey

/**
 * Maps only the "leaderboard" key, kept as a raw string.
 */
class MarathonStartedPhoenixEvent(@JsonKey("leaderboard") val leaderboard: String) : PhoenixData
