package crqh1ZlLzF5ADCTxppjNzGaR1aNrE

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** An easing curve of the app's motion set; [toTween] turns it into a tween of the given length. */
class MotionEasing(val easing: Easing) {
    fun <T> toTween(durationMs: Int): TweenSpec<T> = tween(durationMillis = durationMs, easing = easing)

    fun <T> toTweenSpec(durationMillis: Int): TweenSpec<T> = toTween(durationMillis)
}

/** Curves for continuous and value-change animations (spinners, counters). */
object ContinuousEasings {
    /** Constant speed: a full turn repeats without a visible seam. */
    fun linear(): MotionEasing = MotionEasing(LinearEasing)

    /** Accelerates then settles: a value moving to its new figure. */
    fun valueChange(): MotionEasing = MotionEasing(FastOutSlowInEasing)
}

/** Curves for content entering (decelerating) and leaving (accelerating) the screen. */
object EnterExitEasings {
    /** Scale of entering content. */
    fun enterScale(): MotionEasing = MotionEasing(LinearOutSlowInEasing)

    /** Slide of entering content. */
    fun enterSlide(): MotionEasing = MotionEasing(LinearOutSlowInEasing)

    /** Scale of leaving content. */
    fun exitScale(): MotionEasing = MotionEasing(FastOutLinearInEasing)

    /** Slide of leaving content. */
    fun exitSlide(): MotionEasing = MotionEasing(FastOutLinearInEasing)
}
