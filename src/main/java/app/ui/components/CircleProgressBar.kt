/*
 * Draws a themed circular progress ring whose fill animates toward the given progress value. Each
 * new value passed in starts a tween toward it, and the indicator reads the animated value through
 * a lambda.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ElriDex.AppTheme

import androidx.compose.animation.core.tween

import androidx.compose.material3.ProgressIndicatorDefaults

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CircleProgressBar(progress: Float, modifier: Modifier = Modifier, color: Color = AppTheme.colors.bkg) {
    // A jump from 0.2 to 0.8 is shown gradually over the tween's default duration.
    val animatedProgress by animateFloatAsState(targetValue = progress, animationSpec = tween())

    // gapSize is the negated default track gap rather than the default.
    CircularProgressIndicator(
        progress = { animatedProgress },
        modifier = modifier,
        color = color,
        strokeWidth = AppTheme.dimens.circleProgressStrokeWidth,
        trackColor = AppTheme.colors.lighterText,
        gapSize = -ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
    )
}
