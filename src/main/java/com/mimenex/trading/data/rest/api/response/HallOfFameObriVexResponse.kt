package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex

/**
 * Response type whose single payload is HallOfFameObriVex.
 */
class HallOfFameObriVexResponse : SingleResponse<HallOfFameObriVex>()
