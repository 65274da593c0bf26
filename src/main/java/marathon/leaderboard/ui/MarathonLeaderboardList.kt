package marathon.leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.marathon.leaderboard.MarathonStageViewModel
import app.store.Result2
import app.text.styling.resolveText
import compose.ext.LocalViewModelFactoryProvider
import ElriDex.AppTheme
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The leaderboard list of the marathon top screen. Loads the window [pagingConfig] (top places to
 * places around the viewer), reloads on stage info events while shown, and reports the loading flag
 * and the formatted update time to the toolbar through the given states.
 */
@Composable
fun MarathonLeaderboard(
    updatedAtTime: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    pagingConfig: Pair<Int, Int>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val viewModel = viewModel<MarathonStageViewModel>(factory = LocalViewModelFactoryProvider.current.viewModelFactory)
    LaunchedEffect(pagingConfig) { viewModel.setStagePosition(pagingConfig.first, pagingConfig.second) }
    DisposableEffect(viewModel) {
        viewModel.observeAdditionalInfo()
        onDispose { viewModel.cancelTimer() }
    }
    val state by viewModel.collectAsState()
    val uiState = state.data?.let(viewModel.uiStateMapper::toUiState)
    val updatedAtText = uiState?.toolbarUpdatedAtText?.resolveText()?.text
    // Handed to the toolbar after the composition is applied, not written while composing.
    SideEffect {
        isLoading.value = state is Result2.Loading
        updatedAtTime.value = updatedAtText
    }
    // At most a screen high, so the list can also sit in the marathon page's vertical scroll.
    LazyColumn(
        modifier = modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.xs),
    ) {
        items(uiState?.marathonLeaderboardVO?.listItems.orEmpty(), key = { it.id }) { item ->
            LeaderboardRow(item)
        }
    }
}

@Composable
private fun LeaderboardRow(item: MarathonLeaderboardItemVO) {
    val color = colorResource(item.textColor)
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.paddings.xs),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.s),
    ) {
        Text(item.place, color = color, style = AppTheme.typography.body)
        item.flagIconRes?.let { Image(painterResource(it), null, Modifier.size(16.dp)) }
        Text(item.idName.resolveText().text, Modifier.weight(1f), color = color, style = AppTheme.typography.body)
        item.prizeIconRes?.let { Image(painterResource(it), null, Modifier.size(16.dp)) }
        Text(item.prizeDescription, color = color, style = AppTheme.typography.body)
        Text(item.score, color = color, style = AppTheme.typography.body)
    }
}
