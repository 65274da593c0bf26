package com.mimenex.trading.modules.lottery

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.lottery.LotteryTicket

/**
 * Gson maps the JSON key "lottery_tickets" to this list.
 */
data class RaltaRoHolder(
    @SerializedName("lottery_tickets")
    internal val raltaRo: List<LotteryTicket>
)
