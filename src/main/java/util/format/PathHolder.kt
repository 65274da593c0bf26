/*
 * Groups two paths and a path measure, and each defaults to a new empty instance.
 */
package util.format

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

private class PathHolder(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path()
)
