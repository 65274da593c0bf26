/*
 * Contract for a tracker that takes pointer changes or timed positions, reports a velocity given a
 * maximum, and can be reset.
 */
package app.velocity

import androidx.compose.ui.input.pointer.PointerInputChange

internal interface VelocityTracker {
    fun addMovement(event: PointerInputChange, offset: Long)
    fun getVelocity(maximumVelocity: Long): Long
    fun clear()
    fun addPosition(timeMillis: Long, position: Long)
}
