package compose.ext

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.components.ComponentSize

/** The colour with no opacity, for gradients that fade it out. */
fun Color.toTransparent(): Color = copy(alpha = 0f)

/** A top-to-bottom gradient that holds [from] until [startFraction] of the height, then fades to [to]. */
fun verticalFadeBrush(from: Color, to: Color, startFraction: Float = 0f): Brush =
    Brush.verticalGradient(0f to from, startFraction to from, 1f to to)

/** Slides in from and out to the bottom edge, fading. */
fun bottomSlideTransitions(): Pair<EnterTransition, ExitTransition> =
    (slideInVertically { it } + fadeIn()) to (slideOutVertically { it } + fadeOut())

/** The minimum height of a button of [size]. */
@Composable
fun buttonHeight(size: ComponentSize): Dp = size.getButtonMinHeight()
