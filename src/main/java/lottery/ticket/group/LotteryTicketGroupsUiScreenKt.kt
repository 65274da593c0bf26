/*
 * Shows a toolbar screen listing lottery ticket groups. The public composable gets the
 * ticket-groups view model through the factory from LocalViewModelFactoryProvider, collects its
 * state, maps it to a UI state and passes it to a private content composable. That composable
 * draws each group in a scrolling column and sends ticket clicks back to the view model's
 * onTicketTypeSelected.
 */
package lottery.ticket.group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lottery.ticketgroups.LotteryTicketGroupsViewModel
import app.mvi.collectState
import app.text.styling.AppResources.resSource
import app.ui.components.ToolbarScreen
import ElriDex.AppTheme
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.LotteryTicketType
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.roundedBackground
import lottery.ticketgroups.LotteryTicketGroupsUiState

@Composable
fun LotteryTicketGroupsUiScreen() {
    val factory = LocalViewModelFactoryProvider.current.viewModelFactory
    val owner = LocalViewModelStoreOwner.current
    // Throws IllegalStateException when no owner is present, since the view model must be scoped
    // to a store owner.
    checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // Passes the owner's default creation extras when it provides them, otherwise empty extras.
    val viewModel =
        viewModel<LotteryTicketGroupsViewModel>(
            viewModelStoreOwner = owner,
            factory = factory,
            extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        )
    val state by viewModel.collectState()
    ToolbarScreen(title = resSource(R.string.lottery_all_tickets),
        modifier = Modifier.testTag("LotteryTicketGroupsRoot"),
        content = {
            LotteryTicketGroupsContent(
                uiState = viewModel.uiStateMapper.map(state),
                onLotteryTicketClick = remember(viewModel) { viewModel::onTicketTypeSelected },
            )
        })
}

@Composable
private fun LotteryTicketGroupsContent(
    uiState: LotteryTicketGroupsUiState,
    onLotteryTicketClick: (LotteryTicketType) -> Unit,
) {
    // Padding comes after verticalScroll, so it sits inside the scrolled area and moves with the
    // items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundedBackground(AppTheme.dimens.contentPadding, AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        // Draws one item per group in list order. An empty list leaves the column empty.
        uiState.lotteryTicketGroupVOs.forEach { lotteryTicketGroupVO ->
            LotteryTicketGroupItem(
                groupVO = lotteryTicketGroupVO,
                onLotteryTicketClick = onLotteryTicketClick
            )
        }
    }
}
