/*
 * Shows a crypto screen backed by CalendarSidebarViewModel. CryptoUiScreen collects the view
 * model's Orbit state as a Result2 and passes it to StateContent, with reloadEvents as the retry
 * action. The success value is mapped through uiStateMapper into a CryptoUiModel, and
 * CryptoContent uses that model to pick one of three views. Clicks go back to the view model: the
 * upgrade button calls openEconomicCalendar, and a card click passes its String to
 * openEntryDetails.
 */
package crypto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import common.LocalDependencies
import common.withBackground
import calendar.ui2.CalendarItem.ContentCard
import calendar.ui2.CalendarItemCard
import calendar.ui2.CalendarEmptyView
import calendar.ui2.UpgradeToVipView
import app.store.Result2
import model.CryptoData
import model.CryptoUiModel
import app.calendar.sidebar.CalendarSidebarViewModel
import stateui.StateContent
import ElriDex.AppTheme
import org.orbitmvi.orbit.compose.collectAsState

@Composable
private fun CryptoContent(
    uiModel: CryptoUiModel,
    onUpgradeStatusClick: () -> Unit,
    onPostClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Branches are checked in order, so if both flags are set the upgrade prompt wins over the
    // empty view; the list shows only when neither flag is set.
    when {
        uiModel.isUpgradeToVipVisible -> UpgradeToVipView(
            onUpgradeClick = onUpgradeStatusClick,
            modifier = modifier
                .testTag("UpgradeStatus")
                .fillMaxSize()
                .padding(AppTheme.paddings.medium),
        )

        uiModel.isEmptyViewVisible -> CalendarEmptyView(
            modifier = Modifier
                .testTag("EmptyView")
                .fillMaxSize()
                .padding(AppTheme.paddings.medium),
        )


        else -> CryptoList(
            list = uiModel.listItems,
            onPostClick = onPostClick,
        )
    }
}

@Composable
private fun CryptoList(
    list: List<ContentCard>,
    onPostClick: (String) -> Unit,
) {
    // Content padding gives the first and last cards a medium inset, while spacedBy puts only
    // small gaps between cards.
    LazyColumn(
        modifier = Modifier
            .testTag("Content")
            .fillMaxSize()
            .withBackground(AppTheme.paddings.medium, AppTheme.colors.background),
        contentPadding = PaddingValues(all = AppTheme.paddings.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
    ) {
        items(
            items = list,
        ) {
            // Each card's click hands its String straight to onPostClick.
            CalendarItemCard(
                item = it,
                onItemClick = onPostClick
            )
        }
    }
}

/**
 * Reading the value during composition subscribes to it, so the screen recomposes when new state
 * is collected.
 */
private fun State<Result2<CryptoData>>.unWrap(): Result2<CryptoData> = value

@Composable
fun CryptoUiScreen() {
    // viewModel() keeps one instance per ViewModelStoreOwner, so recompositions reuse it rather
    // than build a new one.
    val viewModel: CalendarSidebarViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    val state = viewModel.collectAsState().unWrap()
    StateContent(
        state = state,
        onRetryClick = viewModel::reloadEvents,
        modifier = Modifier
            .testTag("CryptoRoot")
            .fillMaxSize()
    ) { successState ->
        val uiModel: CryptoUiModel = viewModel.uiStateMapper.map(successState)
        // The mapping runs inside the success lambda, so uiModel follows the latest success value.
        CryptoContent(
            uiModel = uiModel,
            onUpgradeStatusClick = viewModel::openEconomicCalendar,
            onPostClick = viewModel::openEntryDetails,
        )
    }
}
