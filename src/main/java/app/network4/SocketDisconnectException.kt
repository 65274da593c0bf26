/*
 * Exception carrying either a wrapped cause or a close code and reason in its message.
 */
package app.network4

class SocketDisconnectException : Throwable {
    constructor(cause: Throwable) : super(cause)

    constructor(code: Int, reason: String) : super("Socket disconnected code: $code reason: $reason.")
}
