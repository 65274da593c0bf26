/*
 * Declares the topic name constants shared by the subscription code. BROADCAST_TOPICS lists the
 * topics that TopicManager joins on every socket connect, gated by its availability map.
 */
package com.mimenex.trading.data.websockets.phoenix.topic

object Topics {
    const val CONNECTION: String = "connection"
    const val ACCOUNT: String = "account"
    const val PHOENIX: String = "phoenix"
    const val ASSET: String = "asset"
    const val RANGE_STREAM: String = "range_stream"
    const val BO: String = "bo"
    const val CFD: String = "cfd_zero_spread"
    const val USER: String = "user"
    const val TRADING_SIGNALS: String = "trading_signals"
    const val TOURNAMENT: String = "tournament"
    const val MARATHON: String = "marathon"

    /**
     * PHOENIX, RANGE_STREAM and TRADING_SIGNALS are absent from this list, so they are not joined
     * automatically on connect.
     */
    val BROADCAST_TOPICS: List<String> = listOf(
        ACCOUNT,
        ASSET,
        BO,
        CFD,
        CONNECTION,
        MARATHON,
        TOURNAMENT,
        USER
    )
}
