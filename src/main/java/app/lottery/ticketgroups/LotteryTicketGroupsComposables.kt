package app.lottery.ticketgroups

import androidx.compose.runtime.Composable
import theme.AppTheme
import lottery.ticket.group.LotteryTicketGroupsUiScreen

/**
 * Wraps the screen in AppTheme so its content draws with the app theme.
 */
internal val lotteryTicketGroupsContent: @Composable () -> Unit = {
    AppTheme {
        LotteryTicketGroupsUiScreen()
    }
}
