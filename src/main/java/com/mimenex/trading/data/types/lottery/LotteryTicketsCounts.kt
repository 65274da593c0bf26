package com.mimenex.trading.data.types.lottery

// Function forms of the ticket counts in LotteryInfoKt.kt, for callers that call them.

fun LotteryInfo.TicketsInfo.getActivatingTicketsCount(): Int = activatingTicketsCount

fun LotteryInfo.TicketsInfo.getActiveTicketsCount(): Int = activeTicketsCount
