/*
 * Draws a calendar date heading as a full-width column on the theme's surface colour, with medium
 * vertical padding and the text left-aligned in the header style.
 */
package calendar.ui2

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

@Composable
internal fun CalendarStickyHeader(
    dateTitle: String,
    ui: Modifier = Modifier,
) {
    // The background is applied before the padding, so the padded area is also filled with the
    // surface colour. The caller's modifier comes first in the chain.
    Column(
        modifier =
            ui
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(
                    horizontal = 0.dp,
                    vertical = AppTheme.paddings.medium,
                ),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = dateTitle,
            style = AppTheme.typography.header,
        )
    }
}
