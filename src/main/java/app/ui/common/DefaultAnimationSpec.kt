package app.ui.common

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import motion.DefaultAnimationDuration
import motion.standardEasing

/** The app's standard motion: the theme's medium step with the standard easing. */
fun <T> defaultAnimationSpec(): FiniteAnimationSpec<T> = tween(DefaultAnimationDuration, easing = standardEasing)
