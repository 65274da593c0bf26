/*
 * Declares a counter-style handle with increment, decrement and close operations.
 */
package idling

interface IdlingHandle {
    fun increment()
    fun decrement()
    fun close()
}
