/*
 * A single shared instance that stands for a payload with no fields.
 */
package com.mimenex.trading.data.websockets.phoenix.response

object EmptyPhoenixData : PhoenixData
