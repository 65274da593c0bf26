/*
 * Draws a one-line uppercase "important" label centred on a full-width strip whose accent colour
 * fades to transparent at both edges. It takes no parameters, so its look comes only from the
 * theme and the string resource.
 */
package calendar.ui2

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R
import androidx.compose.material3.Text

@Composable
internal fun ImportantLabel() {
    // The accent colour is listed twice, so the gradient has four evenly spaced stops:
    // transparent, accent, accent, transparent. The middle third is solid accent and each outer
    // third fades out.
    Box(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color.Transparent,
                        AppTheme.colors.accent,
                        AppTheme.colors.accent,
                        Color.Transparent,
                    ),
                ),
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // A long translation is cut to a single line that ends in an ellipsis.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = AppTheme.paddings.small,
                ),
            text = stringResource(R.string.calendar_important).uppercase(),
            color = AppTheme.colors.onAccent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.label,
        )
    }
}
