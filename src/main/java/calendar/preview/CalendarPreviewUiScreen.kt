/*
 * Shows a calendar preview block. The public screen gets a view model for the page type and
 * collects its state. LoadingContent handles the loading and retry phases, and the success state
 * is mapped to a CalendarPreviewUiState. CalendarPreviewContent then picks the upgrade prompt, the
 * empty column or the card list from the state's view type. The empty and content layouts both end
 * with the same outlined, full-width button wired to the show-all callback.
 */
package calendar.preview

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import app.calendar.CalendarNewsType
import app.mvi.collectState
import ElriDex.AppTheme
import app.trading.calendar.CalendarPreviewViewModel
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.LoadingContent
import calendar.preview2.CalendarPreviewUiState
import calendar.ui2.CalendarEmptyView
import calendar.ui2.CalendarItemCard
import calendar.ui2.CalendarItem.ContentCard
import calendar.ui2.UpgradeToVipView
import ext.fadingEdges
import calendar.preview.CalendarPreviewUiScreenKt2

@Composable
internal fun CalendarPreviewContent(
    uiState: CalendarPreviewUiState,
    onItemClick: (String) -> Unit,
    onShowAllClick: () -> Unit,
    onUpgradeClick: () -> Unit
) {
    // Each branch gets its own test tag and the same content padding, so tests can tell which
    // layout rendered.
    when (uiState.currentViewType) {
        CalendarPreviewUiState.ViewType.UPGRADE_TO_VIP -> UpgradeToVipView(onUpgradeClick = onUpgradeClick, modifier = Modifier.testTag("UpgradeStatus").padding(AppTheme.dimens.contentPadding))
        CalendarPreviewUiState.ViewType.EMPTY -> CalendarEmptyColumn(
            onClick = onShowAllClick,
            modifier = Modifier.testTag("EmptyView").padding(AppTheme.dimens.contentPadding)
        )

        CalendarPreviewUiState.ViewType.CONTENT -> {
            CalendarPreviewColumn(
                uiState.previewItems,
                onItemClick,
                onShowAllClick,
                modifier = Modifier.testTag("Content").padding(AppTheme.dimens.contentPadding)
            )
        }
    }
}

@Composable
fun CalendarPreviewUiScreen(pageType: CalendarNewsType) {
    val viewModel = CalendarPreviewViewModel.provide(pageType)
    val uiState by viewModel.collectState()

    // restartObserving is the retry action, so a failed load can be requested again. The interop
    // nested-scroll connection lets this vertical scroll take part in nested scrolling with a
    // View-based parent. animateContentSize animates height changes, such as switching from the
    // empty layout to content.
    LoadingContent(
        state = uiState,
        onRetry = viewModel::restartObserving,
        modifier = Modifier
            .testTag("CalendarPreviewRoot")
            .fillMaxWidth()
            .fadingEdges(AppTheme.dimens.contentPadding, AppTheme.colors.background)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .animateContentSize()
    ) { successState ->
        val successUiState = viewModel.uiStateMapper.mapToUiState(successState)

        // The mapped state is not remembered, so mapping runs again on every recomposition of the
        // success slot.
        CalendarPreviewContent(
            uiState = successUiState,
            onItemClick = viewModel::openEntryDetails,
            onShowAllClick = viewModel::openMainCalendar,
            onUpgradeClick = viewModel::onUpgradeClicked
        )
    }
}

@Composable
private fun ShowAllButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is chained after the caller's modifier, so callers can add spacing but the
    // button always spans the full width.
    AppButton(
        testTag = "ShowAllButton",
        style = ButtonStyle.outline(),
        scale = ComponentSize.Medium,
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        content = CalendarPreviewUiScreenKt2.allEventsButtonLambda
    )
}


@Composable
private fun CalendarEmptyColumn(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CalendarEmptyView(
            modifier = Modifier.fillMaxWidth()
        )

        // No modifier is passed here, so the button sits directly under the empty view with no
        // extra gap.
        ShowAllButton(onClick)
    }
}

@Composable
private fun CalendarPreviewColumn(
    items: List<ContentCard>,
    onItemClick: (String) -> Unit,
    onShowAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every card gets the same onItemClick. An empty list still renders the button.
        items.forEach { item ->
            CalendarItemCard(item, onItemClick)
        }

        // The top padding adds to the spacedBy gap. With itemSpacing of 8dp, the button ends up
        // 16dp below the last card.
        ShowAllButton(
            onShowAllClick,
            modifier = Modifier.padding(top = AppTheme.dimens.itemSpacing)
        )
    }
}
