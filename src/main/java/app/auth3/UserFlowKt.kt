package app.auth3

import app.chat.events.ChatEvent
import app.chat.events.ChatEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a flow of every [ChatEvent] passed to a listener that is registered on this instance
 * while the flow is collected and removed again when it closes.
 */
fun Zendesk2.userFlow(): Flow<ChatEvent> = callbackFlow {
    // trySend never suspends inside the callback; an event it cannot deliver is dropped.
    val listener = ChatEventListener { trySend(it) }

    this@userFlow.addEventListener(listener)
    // Keeps the flow open until collection ends, then unregisters the listener.
    awaitClose { this@userFlow.removeEventListener(listener) }
}
