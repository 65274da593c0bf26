package adaptive

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import compose.ext.isPortrait

/**
 * Insets the content by [padding] on both sides and keeps it no wider than [maxWidth], so on
 * tablets it does not stretch across the screen.
 */
fun Modifier.contentWidth(padding: Dp, maxWidth: Dp): Modifier =
    padding(horizontal = padding).widthIn(max = maxWidth)

/**
 * The screen's side padding: [padding] in portrait; in landscape twice as much, to keep the
 * content away from the wider sides.
 */
@Composable
fun Modifier.screenPadding(padding: Dp): Modifier =
    padding(horizontal = if (isPortrait()) padding else padding * 2)
