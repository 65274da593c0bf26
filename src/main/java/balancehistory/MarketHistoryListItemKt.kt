/*
 * Renders one entry of a balance history list as a Compose row. The three private helpers map an
 * item's type to a tint colour, a localized label and an icon painter. MarketHistoryListItem calls
 * them with the same type for the icon tile, the label, the amount and the coin glyph. The helpers
 * read theme values and resources, so they are composables and can only run during composition.
 */
package balancehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.IconCenterInside
import ElriDex.AppTheme
import com.mimenex.trading.R

@Composable
private fun getColor(type: BalanceHistoryItemType): Color {
    // As a when expression with no else branch it must cover every type, so any new type must also
    // be added here, in getText and in getIcon.
    return when (type) {
        // EARNED, REDEEMED and REWARD share the success colour, so only EXPIRED and PURCHASED
        // differ by colour and the label and icon tell the others apart.
        BalanceHistoryItemType.EARNED -> AppTheme.colors.success
        BalanceHistoryItemType.EXPIRED -> AppTheme.colors.error
        BalanceHistoryItemType.PURCHASED -> AppTheme.colors.primary
        BalanceHistoryItemType.REDEEMED -> AppTheme.colors.success
        BalanceHistoryItemType.REWARD -> AppTheme.colors.success
    }
}

@Composable
private fun getText(type: BalanceHistoryItemType): String {
    val resource = when (type) {
        BalanceHistoryItemType.EARNED -> R.string.market_history_earned
        BalanceHistoryItemType.EXPIRED -> R.string.market_history_expired
        BalanceHistoryItemType.PURCHASED -> R.string.market_history_purchesed
        BalanceHistoryItemType.REDEEMED -> R.string.market_history_redeemed
        BalanceHistoryItemType.REWARD -> R.string.market_history_reward
    }
    // stringResource resolves against the current configuration, so the label follows the device
    // language.
    return stringResource(resource)
}

@Composable
private fun getIcon(type: BalanceHistoryItemType): Painter {
    val resource = when (type) {
        BalanceHistoryItemType.EARNED -> R.drawable.ic_plus
        BalanceHistoryItemType.EXPIRED -> R.drawable.ic_minus
        BalanceHistoryItemType.PURCHASED -> R.drawable.ic_bag
        BalanceHistoryItemType.REDEEMED -> R.drawable.ic_refresh
        BalanceHistoryItemType.REWARD -> R.drawable.ic_gift
    }
    return painterResource(resource)
}

/**
 * Lays out a themed surface holding an icon tile at the start and a column with two lines: the
 * label with the amount and coin, and the date with the time.
 */
@Composable
fun MarketHistoryListItem(
    vo: BalanceHistoryListItem,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .background(AppTheme.colors.surface, AppTheme.shapes.medium)
        .padding(AppTheme.spacing.itemPadding),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The tile's tint comes from getColor, the same colour as the amount and coin, so one type
    // shows one colour throughout the row.
    IconCenterInside(
        painter = getIcon(vo.type),
        modifier = Modifier
            .size(AppTheme.sizes.icon)
            .background(AppTheme.colors.iconBackground, AppTheme.shapes.small),
        tint = getColor(vo.type),
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.contentGap),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.contentGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the label take all leftover width, pushing the amount and coin to
            // the end edge.
            Text(
                text = getText(vo.type),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body,
            )
            // The amount is shown as the given string, with no formatting or sign added here.
            Text(
                text = vo.amount,
                color = getColor(vo.type),
                style = AppTheme.typography.body,
            )
            // The coin drawable is the same for every type and only its tint changes; a null
            // description keeps it out of accessibility announcements.
            Icon(
                painter = painterResource(R.drawable.ic_coin),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.sizes.smallIcon),
                tint = getColor(vo.type),
            )
        }
        // Date and time line, drawn in the secondary text colour
        ProvideTextStyle(
            value = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.dateGap),
            ) {
                Text(text = vo.date)
                // A bullet separates date and time; with no style of its own, each of these Texts
                // takes the caption style provided above.
                Text(text = "\u2022")
                Text(text = vo.time)
            }
        }
    }
}
