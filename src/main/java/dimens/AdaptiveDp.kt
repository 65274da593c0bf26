package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of the screen the designs are drawn for, in dp. */
private const val DESIGN_WIDTH_DP = 360f

/**
 * [value] dp of the 360 dp wide design, scaled to this screen's smallest width, so a picture keeps
 * its share of the screen on small phones and tablets alike.
 */
@Composable
fun adaptiveDp(value: Int): Dp =
    (value * LocalConfiguration.current.smallestScreenWidthDp / DESIGN_WIDTH_DP).dp
