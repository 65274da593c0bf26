/*
 * Listener told of changed constraints, passed as a raw Long.
 */
package ui.boxconstraints

interface ConstraintsCallback {

    fun onConstraintsChanged(constraints: Long)
}
