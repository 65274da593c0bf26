/*
 * Draws an endlessly sweeping gradient border around any composable. A linear progress value from
 * 0 to 1 is read inside the draw cache, so the brush is rebuilt each frame. The rounded rectangle
 * is drawn after the content, so it sits on top.
 */
package compose.ext

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import crqh1ZlLzF5ADCTxppjNzGaR1aNrE.ContinuousEasings
import ElriDex.AppTheme

/**
 * Four stops, of which only the second is not passed through faded().
 */
private val defaultStops = listOf(
    Color.Fzyw78UOLvTDHnQzrwByDQq().faded(),
    Color.Fzyw78UOLvTDHnQzrwByDQq(),
    Color.Fzyw78UOLvTDHnQzrwByDQq().faded(),
    Color.Fzyw78UOLvTDHnQzrwByDQq().faded(),
)

@Composable
fun Modifier.animatedBorder(
    enabled: Boolean = true,
    strokeWidth: Dp = AppTheme.dimens.borderWidth,
    cornerRadius: Dp = AppTheme.shapes.cornerRadius,
    colors: List<Color> = defaultStops,
    durationMillis: Int = AppTheme.motion.durationMillis,
): Modifier {
    // Returning before rememberInfiniteTransition means no transition exists while disabled.
    // Re-enabling starts the sweep again from progress 0.
    if (!enabled) return this

    // With RepeatMode.Restart the value jumps from 1 back to 0, so the sweep always moves left to
    // right.
    val progress by rememberInfiniteTransition("animatedBorder").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            ContinuousEasings.linear().toTweenSpec(durationMillis),
            RepeatMode.Restart,
        ),
        label = "animatedBorderProgress",
    )

    // Progress is read in the cache block, so the cache is invalidated and the brush recreated
    // whenever progress or size changes.
    return drawWithCache {
        val strokePx = strokeWidth.toPx()
        // Shrinks the radius by half the stroke so the stroke's outer edge follows cornerRadius.
        // For example, 8px with a 2px stroke gives 7px. It clamps to 0 when the stroke is wider
        // than twice the radius.
        val radiusPx = (cornerRadius.toPx() - strokePx / 2).coerceAtLeast(0f)

        // The gradient window slides from -width to 2 * width over one cycle
        val animatedStartX = size.width * 3 * progress - size.width

        val brush = Brush.linearGradient(
            colors = colors,
            start = Offset(animatedStartX, 0f),
            end = Offset(animatedStartX + size.width, 0f),
        )

        onDrawWithContent {
            drawContent()
            // Inset by half the stroke so the border stays inside the bounds
            val half = strokePx / 2
            drawRoundRect(
                brush = brush,
                topLeft = Offset(half, half),
                size = Size(size.width - strokePx, size.height - strokePx),
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                style = Stroke(width = strokePx),
            )
        }
    }
}
