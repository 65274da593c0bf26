/*
 * Draws a full-width banner with rounded corners and a brown-to-gold gradient, showing localized
 * text beside a fixed-size prize image, both centered vertically in one row.
 */
package app.marathon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.marathon.lootbox3.gradientBrush
import ElriDex.AppTheme
import com.mimenex.trading.R

/**
 * The caller's modifier is applied first, then the tag, clip and background. Clipping before the
 * background keeps the gradient inside the rounded shape. Horizontal padding comes after the
 * background, so the gradient also fills the padded edges.
 */
@Composable
fun MarathonPrizesBanner(
    modifier: Modifier = Modifier,
) = Row(
    modifier
        .testTag("PrizesBanner")
        .fillMaxWidth()
        .clip(AppTheme.shapes.medium)
        .background(
            gradientBrush(
                Color(0xFF6A4531),
                Color(0xFFDAAD32),
            )
        )
        .padding(horizontal = AppTheme.spacing.medium),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The weight gives the text all width left after the image and spacing, so long text wraps
    // instead of pushing the image off.
    Text(
        text = stringResource(id = R.string.marathon_banner_text),
        modifier = Modifier
            .padding(vertical = AppTheme.spacing.medium)
            .weight(1f),
        style = AppTheme.typography.bodyMedium,
    )
    // A null description marks the image as decorative for accessibility services.
    Image(
        painter = painterResource(id = R.drawable.pic_marathon_prizes),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = AppTheme.spacing.small)
            .size(60.dp)
    )
}
