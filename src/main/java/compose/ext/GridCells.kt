package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import contextutil.isPortrait
import grid.MuIFGFiSzXwLtjPbxSOrZIswFm

/**
 * The cell count follows the current orientation and is re-read whenever LocalConfiguration
 * changes.
 */
@Composable
fun fixedGridCells(portraitCells: Int, landscapeCells: Int): MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS {
    val isPortrait = isPortrait(LocalConfiguration.current)
    return MuIFGFiSzXwLtjPbxSOrZIswFm.LK4IOHuBqqYKTl1JGu2O2aS(if (isPortrait) portraitCells else landscapeCells)
}
