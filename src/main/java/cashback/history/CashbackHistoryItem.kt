/*
 * Renders one cashback history entry as a row, with the date and amount stacked on the left and a
 * status label and icon pushed to the right edge. A divider is drawn along the bottom of the row.
 * Private helpers map the item's status to an icon, colors, a label string resource and an amount
 * prefix. Helpers that read AppTheme colors are marked @Composable and are called only from inside
 * CashbackHistoryItem.
 */
package cashback.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import components.AppIcon
import ElriDex.AppTheme
import cashback.history.CashbackHistoryItemVO

@Composable
fun CashbackHistoryItem(
    vo: CashbackHistoryItemVO,
    modifier: Modifier = Modifier,
) {
    // Box lets the divider be aligned to BottomCenter on top of the Row. The Row's bottom padding
    // keeps the divider below the text instead of crossing it.
    Box(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(bottom = AppTheme.spacing.itemPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            ) {
                Text(
                    text = vo.dateText,
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.caption,
                )
                Text(
                    text = getAmountText(vo),
                    color = getAmountTextColor(vo.status),
                    style = AppTheme.typography.body,
                )
            }

            // Weight 1f takes all leftover width, which pushes the status text and icon to the
            // right edge. Without it they would sit right next to the date and amount column.
            Spacer(modifier = Modifier.weight(1f))

            // Setting lineHeight equal to fontSize removes the extra line spacing, so the label is
            // sized by its glyphs when centered against the icon.
            Text(
                text = stringResource(getStatusTextResId(vo.status)),
                color = getTextColor(vo.status),
                lineHeight = AppTheme.typography.body.fontSize,
                style = AppTheme.typography.body,
            )

            AppIcon(
                painter = painterResource(getStatusIconResId(vo.status)),
                modifier = Modifier.size(AppTheme.sizes.icon),
                tint = getIconColor(vo.status),
            )
        }

        // Divider line along the bottom edge of the item
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.strokes.divider)
                .align(Alignment.BottomCenter)
                .background(AppTheme.colors.divider),
        )
    }
}

/**
 * Each when here has no else branch, so adding a status value causes a compile error until every
 * helper maps it.
 */
private fun getStatusIconResId(status: CashbackHistoryItemVO.CashbackStatus): Int =
    when (status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> R.drawable.ic_check_circle
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> R.drawable.ic_clear
    }

@Composable
private fun getIconColor(status: CashbackHistoryItemVO.CashbackStatus): Color =
    when (status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> AppTheme.colors.positive
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> AppTheme.colors.negative
    }

private fun getStatusTextResId(status: CashbackHistoryItemVO.CashbackStatus): Int =
    when (status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> R.string.cashback_history_snatched
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> R.string.cashback_history_missed
    }

@Composable
private fun getTextColor(status: CashbackHistoryItemVO.CashbackStatus): Color =
    when (status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> AppTheme.colors.primary
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> AppTheme.colors.secondary
    }

/**
 * For RECEIVED with an amountText of "5", the result is "+ 5". For EXPIRED the text is left
 * unchanged as "5".
 */
private fun getAmountText(vo: CashbackHistoryItemVO): String {
    val prefix = when (vo.status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> "+ "
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> ""
    }
    return prefix + vo.amountText
}

/**
 * Expired amounts use tertiary, while the expired status label uses secondary, so the two are
 * colored differently.
 */
@Composable
private fun getAmountTextColor(status: CashbackHistoryItemVO.CashbackStatus): Color =
    when (status) {
        CashbackHistoryItemVO.CashbackStatus.RECEIVED -> AppTheme.colors.primary
        CashbackHistoryItemVO.CashbackStatus.EXPIRED -> AppTheme.colors.tertiary
    }
