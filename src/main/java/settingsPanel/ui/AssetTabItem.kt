/*
 * Draws a clickable row with a one-line title on the left and a value slot on the right, pushed
 * apart by SpaceBetween. The enabled flag picks theme colors for both sides. Each side animates
 * toward its color and passes it down through LocalContentColor, so the default label and any
 * custom content take that color without a color parameter.
 */
package settingsPanel.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import motion.colorAnimationSpec
import ElriDex.AppTheme

/**
 * Trade panel button component (trade panel style)
 */
@Composable
fun tradePanelButton(
    testTag: String,
    title: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // By default the value is shown as a plain text label
    content: @Composable RowScope.(String) -> Unit = { tradePanelTextLabel(it) }
) {
    val buttonColor = if (enabled) {
        AppTheme.colors.textPrimary
    } else {
        AppTheme.colors.textSecondary
    }
    
    // When disabled, the title and the value fall back to the same secondary text color, so the
    // two sides differ in color only while enabled.
    val buttonTextColor = if (enabled) {
        AppTheme.colors.textButtonPrimary
    } else {
        AppTheme.colors.textSecondary
    }
    
    // Modifier order matters here. Clip comes before clickable so the press ripple stays inside
    // the button shape, and before background so the fill is clipped too. Padding comes last, so
    // the touch area includes it.
    Row(
        modifier = modifier
            .testTag(testTag)
            .defaultMinSize(minHeight = AppTheme.dimensions.lanterelButtonHeight)
            .clip(AppTheme.shapes.button)
            .clickable(enabled = enabled, onClick = onClick)
            .background(AppTheme.colors.backgroundSecondarySurface)
            .padding(
                horizontal = AppTheme.paddings.horizontal,
                vertical = AppTheme.paddings.vertical
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The animated color means a change to enabled cross-fades the title over
        // colorAnimationSpec instead of jumping.
        val titleColor by animateColorAsState(buttonColor, colorAnimationSpec())
        CompositionLocalProvider(LocalContentColor provides titleColor) {
            // An unbounded width with one line lets the title keep its natural width even when the
            // row is narrower.
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(unbounded = true),
                maxLines = 1,
                style = AppTheme.typography.caption
            )
        }
        val textColor by animateColorAsState(buttonTextColor, colorAnimationSpec())
        CompositionLocalProvider(LocalContentColor provides textColor) {
            content(text)
        }
    }
}

/**
 * Trade panel text label component
 */
@Composable
fun tradePanelTextLabel(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.wrapContentWidth(unbounded = true),
        maxLines = 1,
        style = AppTheme.typography.button
    )
}
