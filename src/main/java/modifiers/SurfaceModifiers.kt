package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ElriDex.AppTheme

/**
 * Sets the content on the theme's surface colour, inset by [padding] and cut to [shape].
 */
@Composable
fun Modifier.surface(padding: Dp, shape: Shape): Modifier =
    padding(padding).clip(shape).background(AppTheme.colors.surface)

/**
 * A card look for a list item: the theme's surface colour in its medium rounded shape.
 */
@Composable
fun Modifier.decorated(): Modifier =
    clip(AppTheme.shapes.medium).background(AppTheme.colors.surface)
