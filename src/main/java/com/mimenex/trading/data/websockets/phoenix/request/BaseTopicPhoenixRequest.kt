/*
 * Adds a topic field to Phoenix requests sent to a channel.
 */
package com.mimenex.trading.data.websockets.phoenix.request

open class BaseTopicPhoenixRequest(
    event: String,
    protected val topic: String
) : BasePhoenixRequest(event)
