/*
 * Draws a clickable toolbar icon and lays a count badge over its top-end corner, where the badge
 * fades and scales in or out as the count changes.
 */
package app.ui.components

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import compose.ext.animatedVisibilityByState
import ElriDex.AppTheme

/**
 * The test tag and click handler go on the icon only, so tests and taps that target the tag never
 * reach the badge.
 */
@Composable
fun ToolbarButtonWithBadge(testTag: String, iconRes: Int, badgeCount: Int, onClick: () -> Unit) {
    // Box draws its children in order, so the badge comes after the icon and sits on top of it.
    // Its align modifier also needs this Box scope.
    Box {
        // Clip comes before clickable and background, so the touch feedback and the fill both
        // follow the toolbarButton shape.
        AppIcon(
            painter = painterResource(iconRes),
            modifier = Modifier
                .testTag(testTag)
                .size(AppTheme.dimensions.toolbarButtonSize)
                .clip(AppTheme.shapes.toolbarButton)
                .clickable(onClick = onClick)
                .background(AppTheme.colors.toolbarButtonBackground),
            tint = AppTheme.colors.toolbarIcon
        )
        // The badge is only shown while the count is positive.
        animatedVisibilityByState(
            badgeCount,
            { it > 0 },
            Modifier.align(Alignment.TopEnd),
            fadeIn() + scaleIn(),
            fadeOut() + scaleOut()
        ) { count ->
            BasicText(text = count.toString())
        }
    }
}
