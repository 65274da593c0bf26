package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import compose.ext.tweenLong
import compose.ext.tweenMedium
import compose.ext.tweenShort
import ElriDex.AppTheme

/** The app's default animation length in ms: the theme's medium step. */
val DefaultAnimationDuration: Int
    get() = AppTheme.defaultAnim.mediumDuration()

/** The easing of the app's standard motion: quick start, gentle landing. */
val standardEasing: Easing = FastOutSlowInEasing

/** A colour change, e.g. a control turning enabled: the theme's medium step. */
fun <T> colorAnimationSpec(): TweenSpec<T> = tweenMedium()

/** A number counting to its new value: the theme's long step, so the steps can be followed. */
fun <T> countingSpec(): TweenSpec<T> = tweenLong()

/** A short flash drawing the eye to a change: the theme's short step. */
fun <T> highlightSpec(): TweenSpec<T> = tweenShort()
