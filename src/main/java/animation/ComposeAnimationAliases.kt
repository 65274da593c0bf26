package animation

/** An [androidx.compose.animation.core.Animatable] of floats starting at [initialValue]. */
fun animatableOf(initialValue: Float) = androidx.compose.animation.core.Animatable(initialValue)
