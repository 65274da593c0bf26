package idling

import store.Store

suspend inline fun <STATE, SIDE_EFFECT> Store<STATE, SIDE_EFFECT>.runWithIdling(
    registerIdling: Boolean,
    block: suspend (Store<STATE, SIDE_EFFECT>) -> Unit,
) {
    // The same flag guards the increment before block and the decrement after.
    if (registerIdling) {
        idling.handle.increment()
    }
    block(this)
    if (registerIdling) {
        idling.handle.decrement()
    }
}
