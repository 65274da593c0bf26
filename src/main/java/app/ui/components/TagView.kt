/*
 * Renders the text in uppercase as a colored badge of the given shape, with text and background
 * colors that fade to new values instead of jumping.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ElriDex.AppTheme

@Composable
public fun TagView(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.onPrimary,
    backgroundColor: Color = AppTheme.colors.badge,
    shape: Shape = AppTheme.shapes.medium,
) {
    // Modifier order matters here. The clip comes before the background so the fill takes the
    // shape, and the padding comes last so it sits inside the colored area.
    Text(
        text = text.uppercase(),
        modifier =
            modifier
                .clip(shape = shape)
                .background(color = animateColorAsState(backgroundColor).value)
                .animateContentSize()
                .padding(
                    horizontal = AppTheme.spacing.paddingHorizontal,
                    vertical = AppTheme.spacing.paddingVertical,
                ),
        color = animateColorAsState(textColor).value,
        style = AppTheme.typography.labelSmall,
    )
}
