/*
 * Reads a dimension resource in pixels and divides it by the screen density to get Dp; for
 * example, 42px at density 2.625 gives 16.dp.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun dimensionResource(id:Int): Dp {
    val density = LocalDensity.current
    val resources = LocalResources.current

    return (resources.getDimension(id) / density.density).dp
}
