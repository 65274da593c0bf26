/*
 * Gives each child of a row an equal share of the row's width: the measured width in pixels is
 * converted to dp and each item's share is passed to the content lambda. The width is held in
 * remembered state, so a new width recomposes the content with an updated share.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import compose.ext.densityPxToDp

/**
 * Example: with count 3, spacing 8.dp and a 320.dp row, each item gets (320 - 16) / 3 ≈ 101.3.dp.
 */
@Composable
fun EqualWidthRow(
    count: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    content: @Composable RowScope.(Dp) -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        // Seeding from the constraints lets the first composition size items before any layout
        // bounds are reported.
        var widthDp by remember { mutableStateOf(maxWidth) } // starts at maxWidth, then follows the measured row width
        // A debounce of 0 makes each bounds change update the width without delay.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onLayoutRectChanged(debounceMillis = 0) { relativeLayoutBounds ->
                    widthDp = densityPxToDp(relativeLayoutBounds.width, density)
                }
        ) {
            // each item gets an equal share of the width left after the gaps
            content((widthDp - (count - 1) * spacing) / count)
        }
    }
}
