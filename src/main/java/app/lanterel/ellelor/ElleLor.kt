/*
 * Renders a horizontally scrolling strip of asset tabs and an add-tab button, drawn in the order
 * of the UI state's item list. ElleLor either shows fixed preview data or gets a view model,
 * collects its state, maps it through uiStateMapper and passes the view model's methods down as
 * callbacks. ElleLorContent owns the list scroll state and a boolean flag shared with
 * LaunchScrollToSelectedItem, which centres the selected item whenever the selected index changes.
 * When the item count has also changed, that effect delays the scroll and then flips the flag,
 * which adds or removes a trailing empty item.
 */
package app.lanterel.ellelor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import ElriDex.AppTheme
import compose.ext.Identifiable
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.PreviewOrContent
import compose.ext.bottomBorder
import compose.ext.listItems
import compose.ext.rememberSelectedIndex
import compose.ext.scrollToItemCentered
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState
import lanterel.ellelor.ElleLorViewModel
import ixledex.ElleLorUiState
import lanterel.ellelor.preview.ElleLorPreviewData
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ElleLor(
    modifier: Modifier = Modifier
) {
    // The first lambda supplies preview content and the second the live screen; PreviewOrContent
    // decides which one runs.
    PreviewOrContent(
        {
            ElleLorContentPreview(modifier)
        },
        {
            val viewModel: ElleLorViewModel = viewModel(
                factory = LocalViewModelFactoryProvider.current.provideFactory(),
            )
            // uiState is read through a delegate, so each new state from the view model recomposes
            // this block and is mapped again by toUiState.
            val uiState by viewModel.collectAsState()
            // The current time and its formatting are passed as functions rather than values, so
            // each tab reads the time itself.
            ElleLorContent(
                state = viewModel.uiStateMapper.toUiState(uiState),
                currentTimeMs = viewModel::getServerTime,
                mapTime = viewModel.uiStateMapper::formatTime,
                onAddAssetTabButtonClick = viewModel::onAddTabClicked,
                onAssetTabClick = viewModel::onAssetTabSelected,
                onAssetTabCloseClick = viewModel::onAssetTabRemoved,
                modifier = modifier.testTag("ElleLor"),
            )
        },
    )
}

@Composable
private fun ElleLorContent(
    state: ElleLorUiState,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    onAddAssetTabButtonClick: () -> Unit,
    onAssetTabClick: (AssetTabListItem) -> Unit,
    onAssetTabCloseClick: (AssetTabListItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // LaunchScrollToSelectedItem flips this flag and recomposeItem reads it, so each flip changes
    // the row's item count by one.
    val recomposeState = remember { mutableStateOf(false) }
    LaunchScrollToSelectedItem(state.listItems, listState, recomposeState)
    LazyRow(
        modifier = modifier.bottomBorder(AppTheme.dimens.borderWidth, AppTheme.colors.border),
        state = listState,
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacing),
    ) {
        // Items of any other type fall to the empty branch and draw nothing.
        listItems(state.listItems) { item ->
            when (item) {
                is AddAssetTabButtonListItem -> AddAssetTabButton(
                    onAddAssetTabButtonClick,
                    Modifier.animateItem().padding(horizontal = AppTheme.dimens.spacing),
                )
                is AssetTabListItem -> AssetTab(
                    item,
                    currentTimeMs,
                    mapTime,
                    onAssetTabClick,
                    onAssetTabCloseClick,
                    Modifier.animateItem().padding(horizontal = AppTheme.dimens.spacing),
                )
                else -> {}
            }
        }
        // This call comes after the list items, so the extra empty item, when present, is always
        // last and does not shift the indices used for scrolling.
        recomposeItem(recomposeState)
    }
}

// Adds an empty item while recomposeState is set
private fun LazyListScope.recomposeItem(recomposeState: MutableState<Boolean>) {
    if (recomposeState.value) {
        item {}
    }
}

/**
 * Only the scroll effect calls this, after a size change; two flips restore the original item
 * count.
 */
private fun toggleRecompose(recomposeState: MutableState<Boolean>) {
    recomposeState.value = !recomposeState.value
}

@Composable
private fun LaunchScrollToSelectedItem(
    list: List<Identifiable>,
    listState: LazyListState,
    recomposeState: MutableState<Boolean>,
) {
    val selectedIndex = rememberSelectedIndex(list)
    val size = list.size
    var previousSize by remember { mutableIntStateOf(size) }
    // The effect is keyed on selectedIndex alone, so a size change with an unchanged selection
    // does not restart it, and size is the value captured when this run launched.
    LaunchedEffect(selectedIndex) {
        // With no selection, nothing scrolls and previousSize keeps its old value.
        if (selectedIndex < 0) return@LaunchedEffect
        val sizeChanged = size != previousSize
        previousSize = size
        if (sizeChanged) {
            // Example: the list grows from 3 to 4 items and the selection moves to index 3. The
            // effect waits 220 ms, centres index 3, then flips the flag. If the selection changes
            // again during the wait, LaunchedEffect cancels this run before it scrolls.
            delay(220.milliseconds)
        }
        listState.scrollToItemCentered(selectedIndex)
        if (sizeChanged) {
            toggleRecompose(recomposeState)
        }
    }
}

/**
 * Uses the same content with fixed preview state, the system clock, a constant time label and
 * callbacks that do nothing.
 */
@Composable
private fun ElleLorContentPreview(modifier: Modifier = Modifier) {
    AppTheme {
        ElleLorContent(
            state = ElleLorPreviewData.state(),
            currentTimeMs = { System.currentTimeMillis() },
            mapTime = { "00:00" },
            onAddAssetTabButtonClick = {},
            onAssetTabClick = {},
            onAssetTabCloseClick = {},
            modifier = modifier,
        )
    }
}
