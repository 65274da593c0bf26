/*
 * Applies the given padding to a modifier only when isLandscape() reports landscape, and otherwise
 * returns the modifier unchanged.
 */
package compose.ext

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.landscapePadding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp
) : Modifier =
    if (isLandscape()) {
        padding(start, top, end, bottom)
    }
    else this
