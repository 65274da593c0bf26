/*
 * Draws a full-width tappable banner: a fixed-size image, a label that takes the leftover width,
 * and a trailing arrow icon. Taps anywhere on the row go to the caller's onBannerClick, and the
 * composable keeps no state of its own.
 */
package app.marathon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.ext.horizontalGradient
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
fun CaldeRiaBanner(onBannerClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters: clip comes before clickable and background, so both the ripple and
    // the gradient stay inside the rounded shape, and padding comes after background, so the
    // gradient also covers the padded area. The two padding calls add up, giving an end inset of
    // medium plus small.
    Row(
        modifier = modifier.testTag("PrizesBanner")
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = onBannerClick)
            .background(horizontalGradient(Color(0xFF6A4531), Color(0xFFDAAD32)))
            .padding(AppTheme.spacing.medium)
            .padding(end = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative, with no content description; it is sized to a 96 by 48 dp box, twice as wide
        // as it is tall.
        Image(
            painter = painterResource(id = R.drawable.pic_marathon_lootboxes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = AppTheme.spacing.small)
                .height(48.dp)
                .width(96.dp)
        )

        // Main Text: Party favors
        Text(
            text = stringResource(id = R.string.marathon_party_favors_button),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            lineHeight = AppTheme.typography.title.lineHeight,
            style = AppTheme.typography.title
        )

        // Also has no content description, so only the text is read aloud.
        Icon(
            painter = painterResource(id = R.drawable.ic_move_right),
            contentDescription = null,
            tint = AppTheme.colors.icon
        )
    }
}
