package app.velocity

import app.input.MotionEvent2

/**
 * Samples come in through addMovement or addPosition, and clear discards them.
 */
internal interface VelocityTracker {
    fun addMovement(event: MotionEvent2, offset: Long)
    fun getVelocity(maximumVelocity: Long): Long
    fun clear()
    fun addPosition(timeMillis: Long, position: Long)
}
