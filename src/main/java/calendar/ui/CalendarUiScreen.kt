/*
 * Shows the calendar screen: a toolbar, an optional tab row, and a pager with one economic or
 * crypto calendar page per entry in the UI state. CalendarUiScreen gets a view model for the
 * initial page type, maps its collected state to a CalendarUiState, and passes a single PagerState
 * to both the tabs and the pager. The page can change in two ways: a tab click animates the pager,
 * and the view model's SelectPage side effect jumps it without animation. Screen visibility also
 * locks and unlocks orientation through the view model.
 */
package calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.calendar.CalendarNewsType
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import resources.resSource
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import compose.ext.ScreenVisibilityEffect
import calendar.CalendarPageKind
import calendar.CalendarUiState
import calendar.toUiState
import calendar.crypto.ui.CryptoCalendarScreen
import calendar.economic.ui.EconomicUiScreen
import E8y1hj8mPlafT4Fz65HTbLueOf.CalendarViewModel
import com.mimenex.trading.R
import kotlinx.coroutines.launch

@Composable
fun CalendarUiScreen(
    initialPageType: CalendarNewsType,
) {
    val viewModel = CalendarViewModel.provide(initialPageType)
    val state by viewModel.collectAsState()
    // The mapping runs again on every recomposition, so the pages shown always follow the latest
    // view model state.
    val mappedState = state.toUiState()
    // The pager reads its page count through this lambda. Keying it on mappedState makes a new
    // lambda whenever the mapped state changes, so the count follows the current page list; for
    // example, two pages give a count of 2.
    val initialPage = remember(mappedState) { { mappedState.pages.size } }
    val pagerState = rememberPagerState(
        pageCount = initialPage,
    )

    // scrollToPage jumps straight to the page, so the index sent by the view model must be below
    // the current page count.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CalendarPageKind.SelectPage -> pagerState.scrollToPage(sideEffect.index)
        }
    }

    // The orientation is locked while the calendar is on screen and released when it leaves.
    ScreenVisibilityEffect { isVisible ->
        if (isVisible) viewModel.lockOrientation() else viewModel.unlockOrientation()
    }

    ToolbarScreen(
        title = resSource(R.string.calendar_title),
        modifier = Modifier.testTag("CalendarRoot"),
    ) {
        CalendarContent(
            state = mappedState,
            pagerState = pagerState,
        )
    }
}

@Composable
private fun CalendarContent(
    state: CalendarUiState,
    pagerState: PagerState,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.background,
    ) {
        Column {
            // When the tabs are hidden, the pager is still shown and only the view model can
            // change the page.
            if (state.isTabsVisible) {
                CalendarTabs(
                    state = state,
                    pagerState = pagerState,
                )
            }

            // Pages are switched by the tabs and the view model, not by swiping
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                beyondViewportPageCount = 1,
                userScrollEnabled = false,
            ) { index ->
                when (state.pages[index].type) {
                    // Each page's screen is chosen by its type, not by its index, so the order of
                    // the page list sets both the pager order and the tab order.
                    CalendarNewsType.ECONOMIC -> EconomicUiScreen()
                    CalendarNewsType.CRYPTO -> CryptoCalendarScreen()
                }
            }
        }
    }
}

@Composable
private fun CalendarTabs(
    state: CalendarUiState,
    pagerState: PagerState,
) {
    // The clip comes before the background so that the tab strip's fill takes the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spacingMedium)
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface),
    ) {
        // A click handler is not a coroutine, and animateScrollToPage suspends, so each click
        // launches the scroll in this composition-scoped scope.
        val coroutineScope = rememberCoroutineScope()
        // The highlight follows pagerState.currentPage. Pages are compared by equality, so two
        // equal entries would both be highlighted.
        val selectedPage = state.pages[pagerState.currentPage]
        state.pages.forEachIndexed { index, page ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(AppTheme.shapes.medium)
                    .background(
                        if (page == selectedPage) AppTheme.colors.surfaceSelected else AppTheme.colors.surface
                    )
                    .clickable {
                        coroutineScope.launch {
                            // While the animation runs, currentPage updates, so the highlight
                            // moves along with the scroll.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(page.type.titleRes),
                    modifier = Modifier.padding(vertical = AppTheme.dimens.spacingSmall),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
    }
}
