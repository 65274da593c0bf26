package app.lottery.ticketgroups

import androidx.compose.runtime.Composable
import lottery.ticket.group.LotteryTicketGroupsUiScreen
import theme.AppTheme

/** Content of the lottery ticket groups fragment: the ticket groups screen inside the app theme. */
internal object LotteryTicketGroupsComposables {

    val lambdaTicketGroupsFragment: @Composable () -> Unit = {
        AppTheme { LotteryTicketGroupsUiScreen() }
    }
}
