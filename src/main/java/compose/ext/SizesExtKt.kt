/*
 * Converts pixel and dimension-resource values to Compose Dp and sp. The composable overloads read
 * density or context from composition, while Int.pxToDp(Density) needs neither.
 */
package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.util.TypedValueCompat

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    return pxToDp(density)
}

@Composable
fun fontSize(resId: Int): TextUnit {
    val context = LocalContext.current
    // getDimension returns pixels already scaled for the display, so pxToSp converts them back to
    // sp.
    return TypedValueCompat.pxToSp(
        context.resources.getDimension(resId),
        context.resources.displayMetrics
    ).sp
}

fun Int.pxToDp(density: Density): Dp {
    // toDp divides by density: 300 px at density 2.0 gives 150.dp.
    return with(density) { this@pxToDp.toDp() }
}

/** [px] pixels as dp in [density]. */
fun densityPxToDp(px: Int, density: Density): Dp = px.pxToDp(density)
