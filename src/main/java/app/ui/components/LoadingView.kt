/*
 * Shows an indeterminate circular spinner in the theme's primary color with rounded stroke ends,
 * sized and placed only by the caller's modifier.
 */
package app.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import ElriDex.AppTheme

@Composable
public fun LoadingView(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = AppTheme.colors.primary,
        strokeCap = StrokeCap.Round,
    )
}
