/*
 * Draws the profile screen's two cards, balance and status, as Compose columns that share one
 * container style from cardContainer: full width, clipped to the theme's card shape, filled with
 * the surface colour, clickable and padded. Each card has its own test tag so UI tests can find
 * it. The balance card turns its Long balance into text through the caller's formatBalance, so no
 * currency formatting happens here.
 */
package profileinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme
import profile.ProfileBalanceCardVO
import profile.ProfileStatusCardVO

/** The real-account balance card of the profile; a tap opens the balance screen. */
@Composable
fun ProfileBalanceCard(
    balanceCard: ProfileBalanceCardVO,
    formatBalance: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.cardContainer(onClick).testTag("ProfileBalanceCard")) {
        Text(
            text = stringResource(R.string.real_account),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        Text(
            text = formatBalance(balanceCard.balance),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.balance,
        )
    }
}

/** The user's status card of the profile: status icon and name. */
@Composable
fun ProfileStatusCard(
    statusCard: ProfileStatusCardVO,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.cardContainer(onClick).testTag("ProfileStatusCard")) {
        // The icon has no content description; the status name below it is the part that carries
        // meaning for accessibility.
        Image(
            painter = painterResource(statusCard.imageRes),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.iconLarge),
        )
        Text(
            text = stringResource(R.string.your_status),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        Text(
            text = statusCard.statusName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
    }
}

/**
 * Order matters: clipping before background keeps the fill inside the card shape, and padding
 * after clickable puts the spacing inside the tappable area, so the whole card reacts to taps.
 */
@Composable
private fun Modifier.cardContainer(onClick: () -> Unit): Modifier =
    fillMaxWidth()
        .clip(AppTheme.shapes.card)
        .background(AppTheme.colors.surface)
        .clickable(onClick = onClick)
        .padding(AppTheme.spacing.medium)
