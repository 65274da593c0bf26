/*
 * Holds the remaining milliseconds in Compose state. A coroutine recomputes them from
 * currentTimeMs once a second, and the value is drawn through mapTime as an outlined label. The
 * state and the coroutine are both keyed on endTimeMs, so a new end time resets the value and
 * restarts the ticking. TintedIcon passes its arguments straight to IconCenterInside.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.components.IconCenterInside
import ElriDex.AppTheme
import kotlinx.coroutines.delay

/** An icon drawn in [tint] (see IconCenterInside). */
@Composable
fun TintedIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color? = null) =
    IconCenterInside(painter, modifier, tint)

/**
 * The time left until [endTimeMs] (as [mapTime] formats it), outlined by [shape] in [color] and
 * ticking once a second; it stops at zero.
 */
@Composable
fun ProfitTimer(
    endTimeMs: Long,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.badge,
    color: Color = AppTheme.colors.timerText,
) {
    // Clamped at 0, so an end time already in the past shows zero and the loop below never starts.
    var timeLeftMs by remember(endTimeMs) { mutableLongStateOf((endTimeMs - currentTimeMs()).coerceAtLeast(0L)) }
    LaunchedEffect(endTimeMs) {
        // Each tick reads the clock again instead of subtracting 1000, so a late delay does not
        // add up. For example, 2500 ms left becomes about 1500, then 500, then 0 (clamped from
        // -500), and the loop ends.
        while (timeLeftMs > 0L) {
            delay(1_000L)
            timeLeftMs = (endTimeMs - currentTimeMs()).coerceAtLeast(0L)
        }
    }
    Text(
        text = mapTime(timeLeftMs),
        modifier = modifier
            .border(1.dp, color, shape)
            .padding(horizontal = AppTheme.spacing.extraSmall),
        color = color,
        style = AppTheme.typography.label,
    )
}
