/*
 * Shows a scrollable column of prize texts: the screen composable gets a view model for the given
 * prizes, collects its state, maps it to a UI state and renders one text per prize.
 */
package selmenia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.text.styling.TextSource
import app.text.styling.resolve
import app.marathon.lootbox.CaldeRiaInfoUiState
import calderia.CaldeRiaInfoViewModel
import modifiers.surface
import ElriDex.AppTheme
import androidx.compose.material3.Text
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun SelmeNiaScreen(prizes: List<TextSource>) {
    // What is shown comes from the mapped UI state's prizes, not directly from this argument.
    val vm = CaldeRiaInfoViewModel.provide(prizes)
    // Delegated read of the collected Orbit state, so each new state recomposes this function and
    // is mapped again below.
    val state by vm.collectAsState()
    // The test tag lands on the root column.
    vm.uiStateMapper.toUiState(state).recomposeContent(Modifier.testTag("CaldeRiaInfoRoot"))
}

@Composable
private fun CaldeRiaInfoUiState.recomposeContent(modifier: Modifier = Modifier) {
    // Padding comes after verticalScroll, so it scrolls with the content; an empty prize list
    // leaves only an empty padded column.
    Column(
        modifier = modifier
            .surface(AppTheme.spacing.medium, AppTheme.shapes.medium)
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        // Prizes render in list order, each resolved to text during composition.
        prizes.forEach { prize ->
            Text(
                prize.resolve().text,
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.body,
            )
        }
    }
}
