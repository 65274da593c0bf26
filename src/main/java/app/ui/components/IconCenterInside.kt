package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Обёртка иконки, которая центрирует её и умеет "вписываться внутрь".
 * При желании перекрасьте через [tint].
 */
@Composable
fun IconCenterInside(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {

    // With contentDescription null, accessibility services treat the image as decorative; a null
    // tint applies no color filter, so the painter's own colors are drawn.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Inside,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}

/** The app's plain icon: [IconCenterInside] under the name screens call it by. */
@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) = IconCenterInside(painter, modifier, tint)

@Composable
fun iconCenterInside(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) = IconCenterInside(painter, modifier, tint)
