/*
 * When enabled, a composed block runs an endless float animation and draws a translucent white
 * gradient band over the content at a position taken from that animation.
 */
package compose.ext

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A light band sweeping across the content, left to right, while [isEnabled]; nothing otherwise. */
fun Modifier.shimmerEffect(isEnabled: Boolean): Modifier =
    if (!isEnabled) this else composed {
        // progress runs from -1 to 2 in 1.5 s and restarts. The band therefore starts a full width
        // off the left edge and leaves well past the right one.
        val progress by rememberInfiniteTransition().animateFloat(
            initialValue = -1f,
            targetValue = 2f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = LinearEasing), RepeatMode.Restart),
        )
        drawWithContent {
            // The content is drawn first, so the band sits on top of it.
            drawContent()
            // For example, with width 300 and progress 0.5 the gradient runs from x 50 to x 150,
            // slanted because its end is at the bottom. Beyond both ends the clamped colour is
            // transparent.
            val bandStart = size.width * progress
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                    start = Offset(bandStart - size.width / 3, 0f),
                    end = Offset(bandStart, size.height),
                ),
            )
        }
    }
