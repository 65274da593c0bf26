/*
 * Declares a single-method contract for replacing a non-null STATE through a transformation
 * function.
 */
package app.resourceids

interface StateUpdater<STATE : Any> {

    fun update(renderingUpdate: (STATE) -> STATE)
}
