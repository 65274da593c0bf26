/*
 * Shows a system calendar info block whose icon, title, subtitle and confirm-button label all come
 * from a mapped UI state. SystemCalendarUiScreen gets a view model for the starting status,
 * collects its state and converts it with the view model's own mapper before passing it to
 * CalendarSystemContent. Pressing the confirm button runs the caller's action and then asks the
 * view model to dismiss the sheet.
 */
package zenmeRio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.stringResource
import ElriDex.AppTheme
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.InfoBlock
import androidx.compose.material3.Text
import system.calendar.state.SystemCalendarInfoStatus
import system.calendar.state.SystemCalendarUiState
import systemcalendar.SystemCalendarViewModel
import org.orbitmvi.orbit.compose.collectAsState

@Composable
internal fun CalendarSystemContent(
    state: SystemCalendarUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width is filled first, then screen padding on every side, then extra top spacing stacked on
    // the existing top padding.
    val contentModifier = modifier
        .fillMaxWidth()
        .padding(AppTheme.dimens.screenPadding)
        .padding(top = AppTheme.dimens.sectionSpacing)

    InfoBlock(
        modifier = contentModifier,
        icon = SystemCalendarSingletons.calendarIcon,
        title = stringResource(state.titleRes),
        subtitle = stringResource(state.subtitleRes),
        content = {
            renderConfirmButton(state, onClick)
        },
    )
}

@Composable
private fun renderCalendarSystemButtonContent(
    state: SystemCalendarUiState,
    buttonScope: RowScope,
) {
    Text(
        text = stringResource(state.buttonTextRes),
    )
}

/**
 * UI-layer screen:
 * - Owns viewModel + state collection
 * - Uses mapper to translate domain UI state -> screen UI state
 * - Delegates rendering to CalendarSystemContent()
 */
@Composable
fun SystemCalendarUiScreen(
    initialScreenType: SystemCalendarInfoStatus,
    onConfirmActionClick: () -> Unit
) {
    val viewModel: SystemCalendarViewModel = SystemCalendarViewModel.provide(initialScreenType)
    // The delegated state makes the screen recompose whenever the view model emits new state, so
    // the mapping below runs again on each emission.
    val uiState by viewModel.collectAsState()

    // Map the collected state to the content state
    val screenState = viewModel.getUiStateMapper().toUiState(uiState)

    // The click runs the caller's callback first and calls dismissSheet only after it returns.
    CalendarSystemContent(
        state = screenState,
        onClick = {
            onConfirmActionClick()
            viewModel.dismissSheet()
        },
        modifier = Modifier.testTag("SystemCalendarRoot"),
    )
}


@Composable
private fun renderConfirmButton(state: SystemCalendarUiState,onClick: () -> Unit){
    CustomButton(
        testTag = "ConfirmButton",
        onClick =onClick ,
        style = ButtonStyle.Primary,
        modifier = Modifier.fillMaxWidth(),
        scale = ComponentSize.Small
    ) {
        // The button's content lambda receives a RowScope receiver, and that receiver is passed
        // along as the scope argument.
        renderCalendarSystemButtonContent(state, this)
    }
}
