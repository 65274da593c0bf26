/*
 * Shows an economic event's previous, actual and forecast figures side by side on a rounded,
 * tinted panel. EconomicEventMetrics takes the three strings from the view object and passes each
 * one to the private column helper, along with a localized label.
 */
package calendar.entitydetails.ui

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import app.resources.StringResources
import com.mimenex.trading.R

// One metric: its value on a single line, with the label below it.
@Composable
private fun EconomicEventMetricsColumn(
    value: String,
    title: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value is held to one line with an ellipsis, so a long figure cannot widen its column
        // or push the label down, while the title below it may still wrap.
        Text(
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium
        )
        Text(
            text = title,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
internal fun EconomicEventMetrics(
    vo: EconomicEventMetricsVO,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the tint stays inside the rounded shape, and padding comes
    // after it so the tint also covers the padded area.
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.backgroundSecondary)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
    ) {
        // Call order sets the left-to-right order of previous, actual and forecast, and each
        // weight(1f) gives every column an equal third of the row.
        EconomicEventMetricsColumn(
            value = vo.previous,
            title = StringResources.getString(R.string.calendar_previous),
            modifier = Modifier.weight(1f)
        )
        EconomicEventMetricsColumn(
            value = vo.actual,
            title = StringResources.getString(R.string.calendar_actual),
            modifier = Modifier.weight(1f)
        )
        EconomicEventMetricsColumn(
            value = vo.forecast,
            title = StringResources.getString(R.string.calendar_forecast),
            modifier = Modifier.weight(1f)
        )
    }
}
