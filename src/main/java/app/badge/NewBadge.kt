/*
 * Shows the localized "new" string as label-styled text on an accent-colored chip.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme

/**
 * Clip precedes background so the fill takes the small shape; padding comes after background, so
 * it lies inside the fill.
 */
@Composable
public fun NewBadge(modifier: Modifier = Modifier): Unit = Text(
    text = stringResource(R.string.tag_new),
    modifier = modifier.clip(AppTheme.shapes.small).background(color = AppTheme.colors.accent).padding(
            horizontal = dimensionResource(R.dimen.new_badge_padding),
            vertical = AppTheme.spacing.small
        ),
    color = AppTheme.colors.onAccent,
    style = AppTheme.typography.label
)
