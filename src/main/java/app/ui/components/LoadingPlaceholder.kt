/*
 * Draws the block a card shows before its data arrives.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ElriDex.AppTheme

/** The grey block a card shows while it has no data yet. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width and a fixed 48 dp height, painted with
    // the secondary surface colour in the theme's medium shape.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(AppTheme.colors.backgroundSecondarySurface, AppTheme.shapes.medium),
    )
}
