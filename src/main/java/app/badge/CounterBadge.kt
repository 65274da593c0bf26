/*
 * Draws a count as text centered on a themed badge background. Sizes, colors, shape and text style
 * are read from AppTheme, so the badge follows the current theme.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ElriDex.AppTheme

@Composable
fun CounterBadge(
    count: Int,
    modifier: Modifier = Modifier
) {
    val dimens = AppTheme.dimens
    val color = AppTheme.colors.badgeBackground

    Box(
        // Fixed height, at least as wide as it is high.
        modifier = modifier
            .height(dimens.badgeSize)
            .widthIn(min = dimens.badgeSize)
            .background(color, AppTheme.shapes.badge),
        contentAlignment = Alignment.Center
    ) {
        // The count is printed as given, with no cap, so 1000 shows four digits. The 3dp side
        // padding then lets the box grow past its minimum width, and the equal 12sp size and line
        // height keep the line compact.
        Text(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = 3.dp),
            color = AppTheme.colors.text,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            style = AppTheme.typography.body
        )
    }
}
