/*
 * Implements IdlingHandle so that every operation does nothing.
 */
package idling

class NoOpIdlingHandle : IdlingHandle {
    override fun increment() = Unit
    override fun decrement() = Unit
    override fun close() = Unit
}
