/*
 * Groups composable lambdas held as values: one renders the add-button label from a string
 * resource inside a row, and the other renders the entity details content from fixed sample state
 * whose callbacks do nothing.
 */
package calendar.entitydetails.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources.stringResource
import calendar.presentation.CalendarEntityDetailsUiState
import calendar.ui2.CalendarPreviewData
import com.mimenex.trading.R
import util.format.Text

object CalendarEntityDetailsComposables {

    /**
     * Declared with the RowScope receiver, so it can only be invoked inside that scope,
     * which AddButtonContent also requires.
     */
    val addButtonLambda: @Composable RowScope.() -> Unit = {
        AddButtonContent()
    }

    // Details content filled with placeholder data
    private val detailsLambda: @Composable () -> Unit = {
        DetailsContent()
    }

    @Composable
    private fun RowScope.AddButtonContent() {
        // Text here is the util.format composable named in the imports, not a Material one.
        Text(text = stringResource(R.string.calendar_add_button))
    }

    @Composable
    private fun DetailsContent() {
        // couldAddEntity is set true while prices stays empty, and both the text and add-click
        // callbacks discard their input.
        showCalendarEntityDetailsContent(
            uiState =
                CalendarEntityDetailsUiState(
                    captionText = "Title Title Title Title Title Title Title Title ",
                    timeText = "Oct 15, 2024 9:00 AM",
                    priceRows = CalendarPreviewData.createPriceRows(),
                    priceFormat = CalendarPreviewData.getPriceFormat(),
                    item = CalendarPreviewData.createEmptyItem(),
                    prices = "",
                    couldAddEntity = true,
                ),
            consumeText = { _ -> },
            onAddClick = {
            },
        )
    }
}
