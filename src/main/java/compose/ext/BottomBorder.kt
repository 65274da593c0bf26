package compose.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line of the given width along the bottom edge, drawn behind the content. */
fun Modifier.bottomBorder(width: Dp, color: Color): Modifier = drawBehind {
    val strokePx = width.toPx()
    val y = size.height - strokePx / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokePx)
}
