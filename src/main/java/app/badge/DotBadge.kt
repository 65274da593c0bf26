/*
 * Draws an empty filled circle in the theme's primary color as an indicator dot.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ElriDex.AppTheme

/**
 * The caller's modifier is applied outermost, and the test tag lets UI tests find the dot.
 */
@Composable
public fun DotBadge(modifier: Modifier = Modifier): Unit = Box(
    modifier.testTag("DotBadge").size(AppTheme.iconSizes.small).background(
            color = AppTheme.colors.primary,
            shape = AppTheme.shapes.circle
        )
)
