/*
 * Callback for a selected position; as a fun interface it accepts a lambda.
 */
package app.providers3

fun interface PositionListener {
    fun onPositionSelected(position: Int)
}
