package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon drawn through an optional [colorFilter]. */
@Composable
fun IconImage(painter: Painter, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) =
    Image(painter = painter, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
