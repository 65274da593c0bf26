/*
 * Chooses a fixed lazy-grid cell count by orientation, read from the current configuration so a
 * rotation recomposes with the other count.
 */
package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import contextutil.isPortrait
import androidx.compose.foundation.lazy.grid.GridCells

@Composable
fun fixedGridCells(portraitCells: Int, landscapeCells: Int): GridCells.Fixed {
    val isPortrait = isPortrait(LocalConfiguration.current)
    return GridCells.Fixed(if (isPortrait) portraitCells else landscapeCells)
}
