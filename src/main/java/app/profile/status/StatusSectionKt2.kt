/*
 * Draws a profile status section in Compose from a StatusSectionVO, with up to two rows: a status
 * row when statusState is set and a tappable expiration row when expiration is set. Private
 * helpers turn the StatusState value and the expiration's isExtended flag into theme colors and
 * string resources, and statusSection calls them during composition. A tap on the expiration row
 * hands a resolved title and description to onInfoClick, and the caller decides what to show.
 */
package app.profile.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.mimenex.trading.R
import app.profile.status.StatusSectionVO.Expiration
import app.profile.status.StatusSectionVO.StatusState
import app.text.styling.resolveText
import ElriDex.AppTheme
import app.ui.components.IconCenterInside

/**
 * Extended expirations use the primary color and the others use secondary. This one color tints
 * the text and the icon, and at 10% alpha it fills the row background.
 */
@Composable
private fun getExpirationColor(expiration: Expiration): Color {
    val color: Color
    if (expiration.isExtended) {
        color = AppTheme.colors.primary
    } else {
        color = AppTheme.colors.secondary
    }
    return color
}

@Composable
private fun getExpirationDescriptionText(): String {
    // The two resources are joined with a blank line between them, so onInfoClick gets the
    // description as two paragraphs.
    return stringResource(R.string.status_expiration_info_text_1) + "\n\n" +
            stringResource(R.string.status_expiration_info_text_2)
}

@Composable
private fun getStatusText(state: StatusState): String {
    // The when covers every StatusState, so a new state needs a string here and a color in
    // getStatusColor.
    val textId: Int = when (state) {
        StatusState.UNLOCKED -> R.string.status_unlocked
        StatusState.CURRENT -> R.string.your_status
    }
    return stringResource(textId)
}

@Composable
private fun getStatusColor(state: StatusState): Color {
    return when (state) {
        StatusState.UNLOCKED -> AppTheme.colors.success
        StatusState.CURRENT -> AppTheme.colors.primary
    }
}

@Composable
fun statusSection(
    statusSectionVO: StatusSectionVO,
    onInfoClick: (String, String) -> Unit
) {
    // When statusState is null, no status row is drawn at all.
    if (statusSectionVO.statusState != null) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getStatusText(statusSectionVO.statusState),
                modifier = Modifier.weight(1f, fill = false),
                color = getStatusColor(statusSectionVO.statusState),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            IconCenterInside(
                painter = painterResource(R.drawable.ic_check),
                tint = getStatusColor(statusSectionVO.statusState)
            )
        }
    }
    if (statusSectionVO.expiration != null) {
        // Both strings are resolved here during composition, because stringResource is composable
        // and cannot be called inside the click lambda.
        val title = stringResource(R.string.status_expiration_info_title)
        val description = getExpirationDescriptionText()
        Row(
            // Tapping the expiration row reports the info title and description.
            modifier = Modifier
                .testTag("InfoButton")
                .padding(top = AppTheme.spacing.large)
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium)
                .clickable { onInfoClick(title, description) }
                .background(getExpirationColor(statusSectionVO.expiration).copy(alpha = 0.1f))
                .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getExpirationText(
                    statusSectionVO.expiration,
                    statusSectionVO.statusTitle.resolveText().toString()
                ),
                modifier = Modifier.weight(1f),
                color = getExpirationColor(statusSectionVO.expiration),
                lineHeight = AppTheme.typography.body.lineHeight,
                style = AppTheme.typography.body
            )
            IconCenterInside(
                painter = painterResource(R.drawable.ic_info),
                modifier = Modifier.padding(start = AppTheme.spacing.small),
                tint = getExpirationColor(statusSectionVO.expiration)
            )
        }
    }
}

@Composable
private fun getExpirationText(expiration: Expiration, statusText: String): String {
    // For an extended expiration, the prolonged text names the status title and the date;
    // otherwise only the date fills the expiry text.
    return if (expiration.isExtended)
        stringResource(R.string.status_expiration_prolonged_text_ph, statusText, expiration.date)
    else
        stringResource(R.string.status_expiration_expires_title_ph, expiration.date)
}
