/*
 * The sheet obtains the view model for the event and stage, with the fallback score, and collects
 * its orbit state. On each state it asks uiStateMapper for a flat list of items and renders each
 * item in a LazyColumn according to its type. Card clicks go straight to the view model's
 * showSelmeNia and openLootbox. Score text is formatted by the mapper's formatScore.
 */
package app.marathon.lootbox3

import Nc0uXc4rOt9G0dovovWSsD39xF4yi.ErrorListItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.marathon.stage.MarathonLootboxesViewModel
import com.mimenex.trading.R
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The lootbox sheet of one marathon stage: the list the view model's mapper builds from its state
 * (header, score, one card per lootbox, placeholders while loading, an error row on failure).
 */
@Composable
fun MarathonLootboxesUiScreen(
    eventId: String,
    stageId: String,
    fallbackScore: Long,
) {
    val viewModel = MarathonLootboxesViewModel.provide(eventId, stageId, fallbackScore)
    // collectAsState recomposes this function on every new state, and the delegated read yields
    // the latest value.
    val state by viewModel.collectAsState()
    // The mapping is not remembered, so it runs again on each recomposition and listItems always
    // reflects the current state.
    val uiState = viewModel.uiStateMapper.toUiState(state)

    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("MarathonLootboxesRoot"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are the item ids, so ids must be unique across every item kind in the list. A
        // duplicate key makes LazyColumn throw. Stable ids let rows keep their identity when the
        // list changes. The when has no else branch, so an item of a type not listed here renders
        // nothing in its slot.
        items(uiState.listItems, key = { it.id }) { item ->
            when (item) {
                is LootboxHeaderItemVO -> Text(
                    text = stringResource(R.string.marathon_party_favors_bs_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                is ScoreItem -> ScoreCard(
                    points = item.score,
                    mapScore = viewModel.uiStateMapper::formatScore,
                )
                is LootboxVO -> LootboxCard(
                    vo = item,
                    onInfoClick = viewModel::showSelmeNia,
                    onOpenClick = viewModel::openLootbox,
                )
                is CaldeRiaLoadingItem -> LootboxLoadingCard()
                is ErrorListItem -> Text(
                    text = stringResource(R.string.unknown_error),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
