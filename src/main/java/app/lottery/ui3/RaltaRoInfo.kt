/*
 * Draws a clickable lottery-ticket card whose colour and text follow the LotteryProgress variant
 * it is given. RaltaRoInfo takes its background from getBackgroundColor and its main line from
 * getMainText. Neither `when` has an else branch, so each must handle every variant. Clicks hand
 * the caller the winning-ticket count.
 */
package app.lottery.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
private fun getBackgroundColor(model: LotteryProgress): Color = when (model) {
    is LotteryProgress.DefaultProgress -> AppTheme.colors.surfaceColor
    is LotteryProgress.WinProgress -> AppTheme.colors.winSurfaceColor
}

@Composable
private fun getMainText(model: LotteryProgress): String = when (model) {
    is LotteryProgress.DefaultProgress -> stringResource(
        R.string.lottery_active_tickets_ph,
        model.activeTickets.toString(),
    )

    is LotteryProgress.WinProgress -> stringResource(
        R.string.lottery_winning_tickets_ph,
        model.winTickets.toString(),
    )
}

@Composable
fun RaltaRoInfo(
    vo: LotteryProgress,
    onClick: (winCount: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passed to onClick; zero unless there are winning tickets
    val winTickets = (vo as? LotteryProgress.WinProgress)?.winTickets ?: 0
    // Animating the colour makes a switch of vo, say from DefaultProgress to WinProgress, fade
    // between surfaces instead of jumping.
    val backgroundColor by animateColorAsState(getBackgroundColor(vo))

    // Clip comes before clickable and background so the ripple and fill stay inside the card
    // shape; padding is applied last, so it lies inside the tappable, coloured area.
    Row(
        modifier = modifier
            .testTag("RaltaRoInfo")
            .clip(AppTheme.shapes.cardShape)
            .clickable { onClick(winTickets) }
            .background(backgroundColor)
            .padding(AppTheme.spacing.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text take the leftover width while the image keeps its fixed size at
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            // Only the default state shows the total above the active count; the smart cast gives
            // access to totalTickets.
            if (vo is LotteryProgress.DefaultProgress) {
                Text(
                    text = stringResource(
                        R.string.lottery_total_tickets_ph,
                        vo.totalTickets.toString(),
                    ),
                    modifier = Modifier.padding(bottom = AppTheme.spacing.textSpacing),
                    color = AppTheme.colors.secondaryTextColor,
                    style = AppTheme.typography.smallTextStyle,
                )
            }
            Text(
                text = getMainText(vo),
                style = AppTheme.typography.mainTextStyle,
            )
        }
        // The image is decorative, so a null contentDescription keeps it out of accessibility; it
        // is the same in both states.
        Image(
            painter = painterResource(R.drawable.pic_lottery_ticket_active),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.imageSize),
        )
    }
}
