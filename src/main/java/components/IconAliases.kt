/*
 * Gives two more names, iconCenterInside and AppIcon, to app.ui.components.IconCenterInside, and
 * both pass painter, modifier and tint through unchanged.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.components.IconCenterInside

@Composable
fun iconCenterInside(painter: Painter, modifier: Modifier = Modifier, tint: Color? = null) =
    IconCenterInside(painter, modifier, tint)

@Composable
fun AppIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color? = null) =
    IconCenterInside(painter, modifier, tint)
