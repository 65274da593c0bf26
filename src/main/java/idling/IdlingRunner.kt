/*
 * When registerIdling is true, brackets the block with increment and decrement calls on the idling
 * registry from the container settings.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package idling

import org.orbitmvi.orbit.syntax.ContainerContext

suspend inline fun <STATE : Any, SIDE_EFFECT : Any> ContainerContext<STATE, SIDE_EFFECT>.runWithIdling(
    registerIdling: Boolean,
    block: suspend (ContainerContext<STATE, SIDE_EFFECT>) -> Unit,
) {
    if (registerIdling) {
        settings.idlingRegistry.increment()
    }
    try {
        block(this)
    } finally {
        if (registerIdling) {
            settings.idlingRegistry.decrement()
        }
    }
}
