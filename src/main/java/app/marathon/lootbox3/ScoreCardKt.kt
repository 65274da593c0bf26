/*
 * Draws a full-width rounded card with a points icon and animated number side by side, and a fixed
 * caption centred beneath them. The caller supplies the raw points value and a formatter. Both are
 * handed straight to AnimatedBalanceText, which turns the number into text. This composable keeps
 * no remembered state of its own, so it redraws from whatever points value it receives.
 */
package app.marathon.lootbox3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import app.ui.components.AnimatedBalanceText
import com.mimenex.trading.R

/**
 * points is not formatted here; mapScore turns it into the shown string, so any number formatting
 * is up to the caller.
 */
@Composable
internal fun ScoreCard(
    points: Long,
    mapScore: (Long) -> String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its placement applies outside the card. Clip comes
    // before background so the fill follows the medium shape's corners. Padding comes last, so it
    // sits inside the coloured area.
    Box(
        modifier = modifier.fillMaxWidth().clip(AppTheme.shapes.medium).background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and rely on the number and caption.
                Image(
                    painter = painterResource(R.drawable.pic_party_points),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.sizes.icon)
                )

                AnimatedBalanceText(
                    balance = points,
                    mapBalance = mapScore,
                    scaleUp = 1.1f,
                    style = AppTheme.typography.title
                )
            }
            // The caption is a fixed string resource and does not change with points.
            Text(
                text = stringResource(R.string.marathon_party_favors_points_to_spend),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}
