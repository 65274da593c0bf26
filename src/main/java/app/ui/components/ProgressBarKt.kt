package app.ui.components

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Used only as the corner radius of the clip and of the fill; the bar's height comes from the
 * theme.
 */
private val barHeight = 5.dp

/**
 * [ProgressBar] is a bordered horizontal bar whose filled part follows [progress], with [text] drawn on top.
 *
 * Parameters:
 * @param [progress] A float value that represents the completion percentage, ranging from 0 to 1.
 * @param [modifier] custom modifier
 * @param [color] color of the filled part
 * @param [text] text
 * @param [textColor] text color
 *
 */
@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
    text: String = "",
    textColor: Color = AppTheme.colors.onPrimary
) {

    //Updating progress with animation state
    val readProgress by animateFloatAsState(
        animationSpec = tween(),
        targetValue = progress
    )

    // Modifier order matters: the border is drawn at the outer edge, then the 3.dp padding keeps
    // the fill off the border, and the clip after it rounds only the inner area.
    Box(
        modifier = modifier
            .height(AppTheme.dimens.progressBarHeight)
            .border(
                AppTheme.dimens.borderWidth,
                AppTheme.colors.outline,
                AppTheme.shapes.small
            )
            .padding(3.dp)
            .clip(RoundedCornerShape(barHeight))
    ) {
        // The width follows the animated value, so the fill slides instead of jumping; for
        // example, 0.25 fills a quarter of the inner width.
        Box(
            modifier = Modifier
                .fillMaxWidth(readProgress)
                .fillMaxHeight()
                .background(color, RoundedCornerShape(barHeight))
        )
        // Declared after the fill so it is drawn on top, centred on the whole bar whatever the
        // progress.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = AppTheme.typography.caption
        )
    }
}
