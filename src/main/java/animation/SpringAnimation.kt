package animation

import android.view.animation.Interpolator
import app.animation.FloatAnimatedValue

/** A float that animates to each new target over [durationMillis], reporting every frame. */
fun SpringAnimation(
    valueFrom: Float,
    durationMillis: Long,
    interpolator: Interpolator,
    onUpdate: (Float) -> Unit,
): FloatAnimatedValue = FloatAnimatedValue(valueFrom, durationMillis, interpolator, onUpdate)
