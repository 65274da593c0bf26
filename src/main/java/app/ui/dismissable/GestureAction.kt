package app.ui.dismissable

/** The direction of a swipe, or NOT_DETECTED while the pointer has not moved past the touch slop. */
enum class GestureAction {
    NOT_DETECTED, UP, DOWN, LEFT, RIGHT;

    companion object {
        /**
         * The direction of [angle], in degrees from 0 (right) through 90 (up); each direction takes
         * the 90-degree sector centred on its axis.
         */
        fun fromAngle(angle: Double): GestureAction = when {
            angle >= 45.0 && angle < 135.0 -> UP
            angle >= 135.0 && angle < 225.0 -> LEFT
            angle >= 225.0 && angle < 315.0 -> DOWN
            else -> RIGHT
        }
    }
}
