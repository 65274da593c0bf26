/*
 * Receives server-pushed Phoenix responses that carry no request ref.
 */
package app.phoenix.socket

import com.mimenex.trading.data.websockets.phoenix.response.BasePhoenixResponse

fun interface PushListener {
    fun onPush(response: BasePhoenixResponse)
}
