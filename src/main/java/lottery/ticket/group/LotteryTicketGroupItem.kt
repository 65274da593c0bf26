/*
 * Draws one lottery ticket group as a full-width rounded card, with the group's title on the left
 * and its ticket count on the right. Tapping anywhere on the card reports the group's ticket type
 * to onLotteryTicketClick.
 */
package lottery.ticket.group

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.LotteryTicketType

/** One ticket group of the lottery ticket groups screen: its type and count; a tap opens the group's tickets. */
@Composable
internal fun LotteryTicketGroupItem(
    groupVO: LotteryTicketGroupVO,
    onLotteryTicketClick: (LotteryTicketType) -> Unit,
) {
    // This when has no else branch, so it must cover every LotteryTicketType; a new type fails to
    // compile until it gets a title here.
    val title = when (groupVO.type) {
        is LotteryTicketType.Activating -> R.string.lottery_all_tickets_activation_title
        is LotteryTicketType.Active -> R.string.lottery_all_tickets_active_title
        is LotteryTicketType.Deactivated -> R.string.lottery_all_tickets_inactive_title
    }
    // Modifier order matters here. The background is drawn first, and padding comes after
    // clickable, so the padded area is tappable too. The test tag lets UI tests find the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("LotteryTicketGroupItem")
            .background(AppTheme.colors.backgroundSecondarySurface, RoundedCornerShape(AppTheme.dimens.itemSpacing))
            .clickable { onLotteryTicketClick(groupVO.type) }
            .padding(AppTheme.dimens.contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(title), color = AppTheme.colors.textPrimary)
        Text(text = groupVO.qty.toString(), color = AppTheme.colors.textSecondary)
    }
}
