package animation

// Compose animation types under the names callers import from this package.

typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope

typealias ContentTransform = androidx.compose.animation.ContentTransform

typealias SpringSpec<T> = androidx.compose.animation.core.SpringSpec<T>

/** An [androidx.compose.animation.core.Animatable] of floats starting at [initialValue]. */
fun animatableOf(initialValue: Float) = androidx.compose.animation.core.Animatable(initialValue)
