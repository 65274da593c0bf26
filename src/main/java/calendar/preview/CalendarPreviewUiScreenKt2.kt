/*
 * Builds composable content for the calendar preview screen in three view types: upgrade to VIP,
 * empty, and a list of articles. Each private composable builds a CalendarPreviewUiState, pairs it
 * with no-op callbacks and renders it through showCalendarPreviewContent. Each of these
 * composables is also held in a lambda field so it can be passed around as a composable value.
 */
package calendar.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.image.UrlImageData
import app.resources.stringResource
import calendar.preview2.CalendarPreviewUiState
import calendar.preview2.CalendarPreviewUiState.ViewType
import calendar.ui2.CalendarPreviewData
import com.mimenex.trading.R
import util.format.Text

internal object CalendarPreviewUiScreenKt2 {
    /**
     * This is the only non-private member; its RowScope receiver means it can only be invoked
     * inside a row scope.
     */
    val allEventsButtonLambda: @Composable RowScope.() -> Unit = { allEventsButton() }

    @Composable
    private fun RowScope.allEventsButton() {
        // The label is resolved from a string resource, so it follows the current locale.
        Text(text = stringResource(R.string.calendar_news_all_events))
    }

    // The screen's content composable under the name and parameters these previews use.
    @Composable
    private fun showCalendarPreviewContent(
        state: CalendarPreviewUiState,
        onSelection: (String) -> Unit,
        onAction: () -> Unit,
        onDismiss: () -> Unit,
    ) = CalendarPreviewContent(state, onSelection, onAction, onDismiss)

    private val upgradeToVipContentLambda: @Composable () -> Unit = { upgradeToVipContent() }

    @Composable
    private fun upgradeToVipContent() {
        // This state has no items, so the view type alone decides what is shown; all callbacks do
        // nothing.
        showCalendarPreviewContent(
            state = CalendarPreviewUiState(
                previewItems = emptyList(),
                currentViewType = ViewType.UPGRADE_TO_VIP,
            ),
            onSelection = {},
            onAction = {},
            onDismiss = {},
        )
    }

    private val emptyStateContentLambda: @Composable () -> Unit = { emptyStateContent() }

    @Composable
    private fun emptyStateContent() {
        // This state has the same shape as the VIP one and differs only in its EMPTY view type.
        showCalendarPreviewContent(
            state = CalendarPreviewUiState(
                previewItems = emptyList(),
                currentViewType = ViewType.EMPTY,
            ),
            onSelection = {},
            onAction = {},
            onDismiss = {},
        )
    }

    private val newsListContentLambda: @Composable () -> Unit = { newsListContent() }

    @Composable
    private fun newsListContent() {
        showCalendarPreviewContent(
            state = CalendarPreviewUiState(
                previewItems = List(3) {
                    CalendarPreviewData.createArticle(
                        imageData = UrlImageData(""),
                    )
                },
                currentViewType = ViewType.CONTENT,
            ),
            onSelection = {},
            onAction = {},
            onDismiss = {},
        )
    }
}
