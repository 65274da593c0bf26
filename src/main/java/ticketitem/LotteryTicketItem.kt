/*
 * Draws one lottery ticket as a row. The left column stacks an optional win tag, the description,
 * an optional turnover bar and an optional status line. The right side holds a picture chosen by
 * ticket status. The caller supplies the bar's label through mapProgressLabel, so amounts are
 * formatted outside this composable.
 */
package ticketitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import app.ui.components.ProgressBar
import app.ui.components.TagView
import com.mimenex.trading.R
import lotteryui.LotteryTicketItem

/**
 * One row of the lottery tickets list: win tag, title, turnover bar (with its label from
 * [mapProgressLabel]), date line, and the ticket picture on the right.
 */
@Composable
fun LotteryTicketItem(
    ticket: LotteryTicketItem,
    mapProgressLabel: (currentAmount: Long, absoluteAmount: Long) -> String,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests find each ticket row. Clip comes before background so the surface
    // colour follows the rounded shape.
    Row(
        modifier = modifier
            .testTag("LotteryTicket")
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface)
            .padding(AppTheme.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the column all the width the picture leaves; with no picture it fills the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            if (ticket.isWonTicket) {
                TagView(
                    text = stringResource(R.string.lottery_ticket_winning),
                    modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                    backgroundColor = AppTheme.colors.success,
                )
            }
            Text(text = ticket.description, style = AppTheme.typography.body)
            // The fraction is clamped to 0..1, and a max of zero or less gives 0 instead of
            // dividing by it. For example, current 150 and max 100 draws a full bar, while the
            // label still receives the raw 150 and 100.
            ticket.progress?.let { progress ->
                ProgressBar(
                    progress = if (progress.max > 0) (progress.current.toFloat() / progress.max).coerceIn(0f, 1f) else 0f,
                    modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small),
                    text = mapProgressLabel(progress.current, progress.max),
                )
            }
            ticket.statusDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            }
        }
        // No picture while the ticket is being activated: the text takes the whole row.
        ticket.ticketStatus?.let { status ->
            val image = when (status) {
                // The when is an expression and has no else branch, so every status must map to a
                // picture here.
                LotteryTicketItem.TicketStatus.ACTIVE -> R.drawable.pic_lottery_ticket_active
                LotteryTicketItem.TicketStatus.INACTIVE -> R.drawable.pic_lottery_ticket_inactive
            }
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimens.lotteryTicketImageSize),
            )
        }
    }
}
