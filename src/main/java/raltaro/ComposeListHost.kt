/*
 * Shows the lottery tickets of one ticket type as a Compose screen. RaltaRoUiScreen creates a view
 * model for the type, collects its state and side effects, and hands each success state to
 * RaltaRoContent. RaltaRoContent picks an empty-state block when there are no tickets and a
 * scrolling list otherwise. A formatter from the view model and its cashier action are passed down
 * to the list rows and to the empty-state button.
 */
package raltaro

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.LotteryTicketType
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.InfoBlock
import stateui.StateContent
import components.ToolbarScreen
import extensions.StateChangeEffect
import ext.fadingEdges
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import snackbar.showError
import app.text.styling.TextSource
import ElriDex.AppTheme
import ticketitem.LotteryTicketItem
import app.lottery.ui.LotteryUiEvent
import lottery.ticket.ui.RaltaRoUiState
import app.state.RaltaRoViewModel

/**
 * Renders a header row followed by one LotteryTicketItem per ticket, passing the caller's progress
 * formatter to every row unchanged.
 */
@Composable
private fun RaltaRoList(
    state: RaltaRoUiState,
    mapProgressLabel: (currentAmount: Long, absoluteAmount: Long) -> String,
    modifier: Modifier = Modifier
) {
    // Both the edge fade and the list padding use contentPadding, while itemSpacing separates the
    // rows.
    LazyColumn(
        modifier = modifier.fadingEdges(AppTheme.dimens.contentPadding, AppTheme.colors.background),
        contentPadding = PaddingValues(AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        // The title is the first lazy item, so it scrolls with the tickets, and its bottom padding
        // adds to the itemSpacing gap.
        item {
            Text(
                text = stringResource(getTicketTitleRes(state.ticketsType)),
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.itemSpacing)
                    .fillMaxWidth(),
                style = AppTheme.typography.body,
            )
        }

        // Rows appear in the same order as state.tickets.
        items(state.tickets) { ticket ->
            LotteryTicketItem(ticket, mapProgressLabel)
        }
    }
}

@Composable
private fun RaltaRoContent(
    state: RaltaRoUiState,
    mapProgressLabel : (currentAmount: Long, absoluteAmount: Long) -> String,
    onGetTicketsClick: () -> Unit,
) {
    val tickets = state.tickets
    // Any non-empty list shows the full-size list, and only an empty list shows the empty-state
    // block.
    if (tickets.isEmpty()) {
        NoTicketsBlock(
            type = state.ticketsType,
            priceForTicketText = state.priceForTicketText,
            onClick = onGetTicketsClick,
        )
    } else {
        RaltaRoList(
            state = state,
            mapProgressLabel = mapProgressLabel,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun NoTicketsBlock(
    type: LotteryTicketType,
    priceForTicketText: String,
    onClick: () -> Unit,
) {
    // The empty block is made scrollable and joined to nested-scroll interop so it can scroll
    // inside a host view. The padding comes after verticalScroll, so it sits inside the scrolled
    // content.
    val modifier = Modifier
        .testTag("EmptyView")
        .fillMaxSize()
        .nestedScroll(rememberNestedScrollInteropConnection())
        .verticalScroll(rememberScrollState())
        .animateContentSize()
        .padding(AppTheme.dimens.contentPadding)
    // The when has no else branch, so it must name every LotteryTicketType subtype.
    val title = when(type) {
        is LotteryTicketType.Activating -> R.string.lottery_all_tickets_activation_empty_title
        is LotteryTicketType.Active -> R.string.lottery_all_tickets_active_empty_title
        is LotteryTicketType.Deactivated -> R.string.lottery_all_tickets_inactive_empty_title
    }
    // Activating tickets get body text only while isTicketsIssueActive, with priceForTicketText
    // filled into the placeholder string. For example, Activating with issuing off gives null text
    // and no button.
    val text = when {
        type is LotteryTicketType.Activating && type.isTicketsIssueActive ->
            stringResource(R.string.lottery_all_tickets_activation_empty_text_ph, priceForTicketText)
        type is LotteryTicketType.Active -> stringResource(R.string.lottery_all_tickets_active_empty_text)
        type is LotteryTicketType.Deactivated -> stringResource(R.string.lottery_all_tickets_inactive_empty_text)
        else -> null
    }
    // The button lambda is built only under the same condition as the price text, so the deposit
    // action appears only when that text is shown.
    InfoBlock(
        modifier,
        {},
        stringResource(title),
        text,
        if (type is LotteryTicketType.Activating && type.isTicketsIssueActive) {
            {
                AppButton(
                    "DepositButton",
                    ButtonStyle.Primary,
                    ComponentSize.Small,
                    onClick,
                ) {}
            }
        } else null
    )
}

@Composable
fun RaltaRoUiScreen(
    ticketType: LotteryTicketType,
    toolbarTitle: TextSource
) {
    val viewModel = RaltaRoViewModel.create(ticketType)
    // Reading uiState through the delegate recomposes the screen whenever the view model's state
    // changes.
    val uiState by viewModel.collectAsState()

    val view = LocalView.current
    // ShowErrorSnackbar is the only handled event, and it shows its string resource through the
    // current Android view.
    viewModel.collectSideEffect { event ->
        when (event) {
            is LotteryUiEvent.ShowErrorSnackbar -> view.showError(event.textRes)
        }
    }

    // The new value is ignored: every change triggers a refresh
    StateChangeEffect(onChange = { viewModel.refresh() })

    ToolbarScreen(
        toolbarTitle,
        Modifier.testTag("RaltaRoRoot"),
    ) {
        // The content lambda receives the success state and builds the ticket content from it.
        StateContent(uiState, {}, Modifier.fillMaxSize()) { successState ->
            val mapper = viewModel.uiStateMapper
            // The formatter reaches each ticket row, and launchCashier reaches the empty-state
            // button.
            RaltaRoContent(
                state = successState,
                mapProgressLabel = mapper::formatTurnoverProgress,
                onGetTicketsClick = viewModel::launchCashier,
            )
        }
    }
}

/**
 * Chooses the list header title for each ticket type; these strings differ from the empty-state
 * titles in NoTicketsBlock.
 */
private fun getTicketTitleRes(ticketsType: LotteryTicketType) =
    when (ticketsType) {
        is LotteryTicketType.Activating -> R.string.lottery_ticket_text
        is LotteryTicketType.Active -> R.string.lottery_all_tickets_active_text
        is LotteryTicketType.Deactivated -> R.string.lottery_all_tickets_inactive_text
    }
