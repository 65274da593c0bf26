/*
 * Builds Compose tween specs that take their durations from the theme's default animation
 * settings. Every helper passes its easing and delay through the shared Easing.tween extension. By
 * default they ease along an accelerate-decelerate curve backed by the Android interpolator.
 */
package compose.ext

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import ElriDex.AppTheme

/**
 * Adapts the framework interpolator to Compose's Easing, and one instance serves every call.
 */
private val accelerateDecelerateEasing = object : Easing {

    private val interpolator = AccelerateDecelerateInterpolator()

    override fun transform(fraction: Float): Float {
        return interpolator.getInterpolation(fraction)
    }
}

fun <T> tweenShort(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
): TweenSpec<T> = easing.tween(AppTheme.defaultAnim.shortDuration(), delayMs)

fun <T> tweenMedium(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
) = easing.tween<T>(AppTheme.defaultAnim.mediumDuration(), delayMs)

/**
 * The receiver becomes the tween's easing, so a custom curve can be chained, as in
 * LinearEasing.tween<Float>(300).
 */
fun <T> Easing.tween(
    durationMs: Int,
    delayMs: Int = 0,
) = androidx.compose.animation.core.tween<T>(durationMs, delayMs, this)

fun <T> tweenLong(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
) = easing.tween<T>(AppTheme.defaultAnim.longDuration(), delayMs)

fun <T> tweenExtraLong(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
) = easing.tween<T>(AppTheme.defaultAnim.extraLongDuration(), delayMs)

fun <T> tweenVeryShort(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
) = easing.tween<T>(AppTheme.defaultAnim.veryShortDuration(), delayMs)

fun <T> tweenFast(
    easing: Easing = accelerateDecelerateEasing,
    delayMs: Int = 0,
) = easing.tween<T>(AppTheme.defaultAnim.fastDuration(), delayMs)
