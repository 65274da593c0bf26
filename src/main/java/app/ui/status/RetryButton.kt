/*
 * Draws a centred, clickable retry label that calls the caller's onClick; the fixed test tag lets
 * UI tests find it.
 */
package app.ui.status

import ElriDex.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mimenex.trading.R

/** The "try again" text button shown in place of content that failed to load. */
@Composable
fun RetryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clipping comes before clickable, so the press ripple stays inside the medium rounded shape.
    Box(
        modifier = modifier
            .testTag("TryAgainButton")
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the clickable box, so the touch target grows by the small
        // spacing on every side.
        Text(
            text = stringResource(R.string.button_retry),
            modifier = Modifier.padding(AppTheme.spacing.small),
            color = AppTheme.colors.textAccent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
