/*
 * Holds a list of MarathonLeaderboardItem rows inside the shared list response type.
 */
package com.mimenex.trading.data.types.marathon

import com.mimenex.trading.data.ListResponse

class MarathonLeaderboardResponse : ListResponse<MarathonLeaderboardItem>()
