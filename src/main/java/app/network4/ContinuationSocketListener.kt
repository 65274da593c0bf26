/*
 * Bridges socket connection events to a suspended coroutine. Connecting resumes the continuation
 * with Unit, while a disconnect or error resumes it with a SocketDisconnectException, and each
 * handler then unregisters the listener from the registry.
 */
package app.network4

import kotlinx.coroutines.CancellableContinuation

class ContinuationSocketListener(
    private val continuation: CancellableContinuation<Unit>,
    private val registry: ConnectionManager
) : SocketEventListener {
    override fun onConnected() {
        continuation.resumeWith(Result.success(Unit))
        registry.removeListener(this)
    }

    override fun onDisconnected(code: Int, reason: String) {
        continuation.resumeWith(Result.failure(SocketDisconnectException(code, reason)))
        registry.removeListener(this)
    }

    override fun onError(cause: Throwable) {
        continuation.resumeWith(Result.failure(SocketDisconnectException(cause)))
        registry.removeListener(this)
    }
}
