/*
 * Builds reusable motion for Compose: enterExitTransition pairs an enter transition (scale in plus
 * vertical slide in) with a mirror-image exit (scale out plus vertical slide out), all timed by
 * the same durationMs through the easing helpers' toTween, while infiniteRotationAnimation exposes
 * a float state that loops from 0 to 360 for rotating content.
 */
package compose.ext

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import crqh1ZlLzF5ADCTxppjNzGaR1aNrE.ContinuousEasings
import crqh1ZlLzF5ADCTxppjNzGaR1aNrE.EnterExitEasings
import ElriDex.AppTheme

/**
 * The same scale and slideOffsetY serve both directions, so the exit ends where the enter began;
 * with the defaults, content grows from 0.9 and rises from one full height below, then leaves the
 * same way.
 */
fun enterExitTransition(
    durationMs: Int = AppTheme.defaultAnim.durationMs,
    scale: Float = 0.9f,
    slideOffsetY: (Int) -> Int = { it }
): Pair<EnterTransition, ExitTransition> {
    val enterTransition = scaleIn(
        animationSpec = EnterExitEasings.enterScale().toTween(durationMs),
        initialScale = scale
    ).plus(
        slideInVertically(
            animationSpec = EnterExitEasings.enterSlide().toTween(durationMs),
            initialOffsetY = slideOffsetY
        )
    )

    val exitTransition = scaleOut(
        animationSpec = EnterExitEasings.exitScale().toTween(durationMs),
        targetScale = scale
    ).plus(
        slideOutVertically(
            animationSpec = EnterExitEasings.exitSlide().toTween(durationMs),
            targetOffsetY = slideOffsetY
        )
    )

    return Pair(enterTransition, exitTransition)
}

@Composable
fun infiniteRotationAnimation(durationMs: Int): State<Float> {
    val infiniteTransition = rememberInfiniteTransition()
    return infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = ContinuousEasings.linear().toTween(durationMs),
            repeatMode = RepeatMode.Restart
        )
    )
}
