/*
 * Animation helpers for Compose state. animateLongAsState lets Long targets use the float-based
 * animateValueAsState through a one-dimensional vector converter. animateAlphaAsState animates
 * between two alpha levels chosen by an enabled flag.
 */
package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring

/**
 * This default spring for Long animations treats the value as settled once it is within one unit
 * of the target, rather than chasing sub-unit float steps.
 */
private val defaultLongSpec = spring(visibilityThreshold = 1L)

private fun vectorToLong(it: AnimationVector1D): Long {
    // toLong truncates toward zero, so an in-flight 2.9f is reported as 2.
    return it.value.toLong()
}

private fun longToVector(l: Long): AnimationVector1D {
    // Float holds integers exactly only up to 2^24, so larger Long values may be rounded while
    // animating.
    return AnimationVector1D(l.toFloat())
}

@Composable
fun animateLongAsState(targetValue: Long,
                       animationSpec: AnimationSpec<Long> = defaultLongSpec,
                       label: String = "LongAnimation",
                       finishedListener: ((Long) -> Unit)? = null): State<Long> {

    val typeConverter = TwoWayConverter<Long, AnimationVector1D>(
        convertToVector = { longToVector(it) },
        convertFromVector = { vectorToLong(it) }
    )

    return animateValueAsState(
        targetValue = targetValue,
        animationSpec = animationSpec,
        typeConverter = typeConverter,
        label = label,
        finishedListener = finishedListener
    )
}

@Composable
fun animateAlphaAsState(
    enabled: Boolean,
    animationSpec: AnimationSpec<Float> = spring(),
    enabledAlpha: Float = 1f,
    disabledAlpha: Float = 0.25f
): State<Float> {
    return animateFloatAsState(
        targetValue = if (enabled) enabledAlpha else disabledAlpha,
        animationSpec = animationSpec
    )
}
