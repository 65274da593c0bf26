package app.ui.animation

import androidx.compose.animation.core.TweenSpec
import compose.ext.tweenMedium

/** The default animation length, in milliseconds. */
val DefaultAnimationDuration: Int get() = motion.DefaultAnimationDuration

/** The theme's medium tween, starting after [delayMillis]. */
fun <T> defaultTween(delayMillis: Int = 0): TweenSpec<T> = tweenMedium(delayMs = delayMillis)
