/*
 * Draws one clickable text banner with the payback value formatted into a string resource, on the
 * theme's positive accent background.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import com.mimenex.trading.R

/** The payment list's banner naming the best payback percent among the methods; a tap opens its details. */
@Composable
fun PaybackBanner(payback: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters: clip comes before background so the colour takes the rounded medium
    // shape, clickable comes before padding so taps on the padding count too, and padding comes
    // last so it only insets the text; the caller's modifier goes first, and the test tag lets UI
    // tests find the banner.
    Text(
        text = stringResource(R.string.payback_banner_text, payback),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        modifier = modifier
            .testTag("PaybackBanner")
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.backgroundAccentPositive)
            .clickable(onClick = onClick)
            .padding(AppTheme.paddings.medium),
    )
}
