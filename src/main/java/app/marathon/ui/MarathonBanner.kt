/*
 * Draws a bordered, centred card with an accent-tinted flag icon, a title and a body text, both
 * picked as string resources from the banner state. The two private lookups map each state to its
 * title and text resource, which the composable resolves with stringResource on each
 * recomposition. Clip, border and padding follow the caller's modifier, so outside size or
 * placement modifiers wrap the whole card.
 */
package app.marathon.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mimenex.trading.R
import app.marathon.MarathonUiState.MarathonBannerState
import ElriDex.AppTheme

@Composable
fun MarathonBanner(bannerState: MarathonBannerState, modifier: Modifier = Modifier) {
    // Clipping before the border keeps content inside the same medium shape the border traces, and
    // padding last places the spacing inside the border.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .border(AppTheme.borders.thin, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(AppTheme.paddings.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description marks the flag as decorative, so accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.ic_flag),
            contentDescription = null,
            tint = AppTheme.colors.accent,
        )
        // animateContentSize smooths the height change when a new state brings text of a different
        // length.
        Text(
            text = stringResource(getTitleRes(bannerState)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.paddings.medium)
                .animateContentSize(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(
            text = stringResource(getTextRes(bannerState)),
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * With no else branch, adding a state to MarathonBannerState stops compilation until both lookups
 * map it.
 */
private fun getTitleRes(state: MarathonBannerState): Int {
    return when (state) {
        MarathonBannerState.INVITED_TO_FINAL -> R.string.marathon_alert_title
        MarathonBannerState.MARATHON_ENDED -> R.string.marathon_end_title
    }
}

private fun getTextRes(state: MarathonBannerState): Int {
    return when (state) {
        MarathonBannerState.INVITED_TO_FINAL -> R.string.marathon_alert_text
        MarathonBannerState.MARATHON_ENDED -> R.string.marathon_end_text
    }
}
