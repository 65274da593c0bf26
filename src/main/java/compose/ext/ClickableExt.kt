/*
 * Provides clickable modifiers for Compose: clickableWithScaleIndication defers to composed so
 * that, per call site, composedScaleIndication can read the theme and remember an indication built
 * by roundedCornerShape before handing it to clickable, while clickableWithScale calls clickable
 * directly with no interaction source, no indication and no click label.
 */
package compose.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ElriDex.AppTheme

fun Modifier.clickableWithScaleIndication(
    interactionSource: MutableInteractionSource? = null,
    cornerRadius: Dp = 0.dp,
    color: Color? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit
) = composed {
    composedScaleIndication(color, cornerRadius, interactionSource, enabled, onClickLabel, onClick)
}

fun Modifier.clickableWithScale(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = clickable(
    interactionSource = null,
    indication = null,
    enabled = enabled,
    onClickLabel = null,
    onClick = onClick
)

/**
 * Scale indication for [composed] modifier.
 */
@Composable
private fun composedScaleIndication(
    color: Color?,
    cornerRadius: Dp,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit
): Modifier {
    val colorResolved = color ?: AppTheme.colors.primary
    // A null color falls back to the theme's primary color; the indication is rebuilt only when
    // the resolved color or the radius changes, and the radius is passed as its raw dp number.
    val indication = remember(colorResolved, cornerRadius) {
        roundedCornerShape(colorResolved, cornerRadius.value)
    }

    return Modifier.clickable(
        interactionSource,
        indication,
        enabled,
        onClickLabel,
        onClick = onClick
    )
}
