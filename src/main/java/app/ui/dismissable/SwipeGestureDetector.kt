/*
 * Classifies one touch gesture as a GestureAction from the angle of its first movement beyond the
 * system touch slop. onTouchEvent must get every event of the gesture, in order. ACTION_DOWN
 * records the start point, and the first ACTION_MOVE past the slop fixes the direction. ACTION_UP
 * or ACTION_CANCEL then clears the start point and the swiping flag. The direction is returned on
 * every call, so a detected value stays visible until the next ACTION_DOWN.
 */
package app.ui.dismissable

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.sqrt

class SwipeGestureDetector(context: Context) {
    private var startX = 0f
    private var startY = 0f
    private var isSwiping = false
    private var direction: GestureAction = GestureAction.NOT_DETECTED
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    companion object

    // Angle in degrees (0 until 360) from the center to the target, with the y axis pointing up
    private fun angleBetween(
        centerX: Float, centerY: Float, targetX: Float, targetY: Float
    ): Double {
        val angle = (atan2(
            (centerY - targetY).toDouble(),
            (targetX - centerX).toDouble(),
        ) + Math.PI
        )
        // Adding π and then 180 degrees shifts the angle by a full turn, so the modulo leaves the
        // plain atan2 angle. For example, a target straight to the right gives 0 and one straight
        // above gives 90.
        val defaultDegrees = 180.0
        return (angle * defaultDegrees / Math.PI + defaultDegrees) % 360
    }

    private fun isNotSwiping() = !isSwiping

    private fun MotionEvent.distanceFromStart(): Float {
        val dx = this.x - startX
        val dy = this.y - startY
        return sqrt(dx * dx + dy * dy)
    }

    private fun detectDirection(
        startX: Float, startY: Float, currentX: Float, currentY: Float
    ): GestureAction = GestureAction.fromAngle(
        angleBetween(startX, startY, currentX, currentY)
    )

    fun onTouchEvent(event: MotionEvent): GestureAction {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                direction = GestureAction.NOT_DETECTED
            }

            MotionEvent.ACTION_MOVE -> {
                // The direction is set only once per gesture, from the first move farther than
                // touchSlop. Later moves never change it.
                if (isNotSwiping() && event.distanceFromStart() > touchSlop) {
                    isSwiping = true
                    direction = detectDirection(
                        startX = startX,
                        startY = startY,
                        currentX = event.x,
                        currentY = event.y
                    )
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A gesture that never passed the slop reports NOT_DETECTED. A direction that was
                // detected is kept and returned.
                if (isNotSwiping()) {
                    direction = GestureAction.NOT_DETECTED
                }
                startX = 0f
                startY = 0f
                isSwiping = false
            }
        }
        return direction
    }
}
