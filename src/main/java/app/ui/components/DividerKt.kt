/*
 * Draws a horizontal line as an empty Spacer whose height and default color both come from the app
 * theme.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ElriDex.AppTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider
) {
    // Height comes before background, so the color fills exactly the theme divider height.
    Spacer(
        modifier
            .height(AppTheme.dimens.dividerHeight)
            .background(color)
    )
}
