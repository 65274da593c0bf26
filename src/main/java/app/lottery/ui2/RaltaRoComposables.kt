/*
 * Supplies Compose content for the lottery tickets screen. A private coupon icon and a button
 * label are exposed through screenLambda and buttonLambda. A private column lambda calls
 * TicketsList three times, pairing each sample list from LotteryTicketSamples with its matching
 * LotteryTicketType and timer-label function.
 */
package app.lottery.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.indication.Icon
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.LotteryTicketType
import lottery.ticket.ui.RaltaRoUiState
import ElriDex.AppTheme
import util.format.Text

internal object RaltaRoComposables {
    /**
     * Wrapping the private composable in a public lambda lets other code in the module pass the
     * icon as content without calling couponIconContent directly.
     */
    val screenLambda = @Composable { couponIconContent() }
}

private fun activatingTicketLabel(minutes: Long, seconds: Long): String {
    return ""
}

private fun activeTicketLabel(minutes: Long, seconds: Long): String {
    return ""
}

private fun deactivatedTicketLabel(minutes: Long, seconds: Long): String {
    return ""
}

/**
 * The icon is tinted with the theme's iconTint, and the null contentDescription marks it as
 * decorative for accessibility services.
 */
@Composable
private fun couponIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_coupon_40),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
    )
}

@Composable
private fun RowScope.buttonContent() {
    Text(
        text = stringResource(id = R.string.lottery_get_tickets_button),
    )
}

/**
 * The RowScope receiver lets this lambda fill a slot that expects row-scoped content, such as a
 * button's content.
 */
internal val buttonLambda: @Composable RowScope.() -> Unit = { buttonContent() }

/**
 * Each TicketsList call uses the same "200$" bonus balance but pairs its sample tickets with a
 * different type and timer-label function. Activating tickets pair with isDataLoading = true,
 * active tickets with Active, and inactive tickets with Deactivated.
 */
private val previewColumnLambda: @Composable ColumnScope.() -> Unit = {
    TicketsList(
        uiState = RaltaRoUiState(
            tickets = LotteryTicketSamples.defaultTickets,
            bonusBalance = "200$",
            type = LotteryTicketType.Activating(isDataLoading = true),
        ),
        getTicketTimerLabel = { minutes, seconds ->
            activatingTicketLabel(
                minutes = minutes,
                seconds = seconds,
            )
        },
    )

    TicketsList(
        uiState = RaltaRoUiState(
            tickets = LotteryTicketSamples.activeTickets,
            bonusBalance = "200$",
            type = LotteryTicketType.Active,
        ),
        getTicketTimerLabel = { minutes, seconds ->
            activeTicketLabel(
                minutes = minutes,
                seconds = seconds,
            )
        },
    )

    TicketsList(
        uiState = RaltaRoUiState(
            tickets = LotteryTicketSamples.inactiveTickets,
            bonusBalance = "200$",
            type = LotteryTicketType.Deactivated,
        ),
        getTicketTimerLabel = { minutes, seconds ->
            deactivatedTicketLabel(
                minutes = minutes,
                seconds = seconds,
            )
        },
    )
}
