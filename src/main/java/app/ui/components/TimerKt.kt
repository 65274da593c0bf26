/*
 * Renders a time chip: a clipped, colored Row holding a small tinted clock icon and a TimerText.
 * The end time, the clock lambda and the formatter pass unchanged to TimerText, so how the shown
 * string is computed and refreshed is decided there.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import ElriDex.AppTheme

/** Clock icon followed by the time text, on a clipped background. */
@Composable
public fun Timer(
    timeMs: Long,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.ssmallShape,
    backgroundColor: Color = AppTheme.colors.background,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = AppTheme.typography.timer,
) {
    // Clip comes before background so the fill follows the shape's outline, and padding comes
    // after, so it sits inside the colored area.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .padding(AppTheme.paddings.small, AppTheme.paddings.xxSmall),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.xxSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tint comes from a fixed color resource, so the color parameter affects only the
        // text.
        iconCenterInside(
            painterResource(R.drawable.ic_clock_16),
            Modifier.size(AppTheme.dimens.iconSmall),
            colorResource(R.color.iconPrimaryActive),
        )
        // Merging in a TextStyle that holds the color parameter replaces the text color only when
        // a color is given. The default Color.Unspecified keeps textStyle's own color.
        TimerText(
            endTimeMs = timeMs,
            currentTimeMs = currentTimeMs,
            mapTime = mapTime,
            style = textStyle.merge(TextStyle(color = color)),
        )
    }
}
