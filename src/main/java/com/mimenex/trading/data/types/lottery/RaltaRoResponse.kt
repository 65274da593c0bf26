/*
 * Response type that carries a list of LotteryTicket through ListResponse.
 */
package com.mimenex.trading.data.types.lottery

import com.mimenex.trading.data.ListResponse

class RaltaRoResponse : ListResponse<LotteryTicket>()
