/*
 * Shows the chart-type choices as a grid of selectable buttons, with an optional text note below
 * them. MelraVelScreen gets a ChartTypeViewModel from Koin, collects its Orbit state and maps it
 * to a MelraVelState through the view model's uiStateMapper. It passes that state and the view
 * model's onChartTypeSelected to ChartTypeContent, which lays out one SelectorButton per item. A
 * click reports the item's ChartType back to the view model, so the new selection returns through
 * the same state flow.
 */
package melraVel

import compose.ext.fixedGridCells
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.testTag
import app.badge.NewBadge
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import uikit.SelectorButtonDefaults
import com.mimenex.trading.modules.trading.charts.ChartType
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import org.orbitmvi.orbit.compose.collectAsState
import androidx.compose.ui.res.painterResource
import chart.selector.ChartTypeSelectorItem
import chart.selector.MelraVelState
import androidx.compose.ui.text.style.TextOverflow
import ElriDex.AppTheme
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import androidx.compose.ui.Modifier
import chart.type.ui.ChartTypeViewModel

@Composable
fun MelraVelScreen() {
    val chartTypeViewModel: ChartTypeViewModel = koinViewModel()
    // Reading through the delegate subscribes this composable, so each new state recomposes it and
    // runs the mapper again.
    val state by chartTypeViewModel.collectAsState()
    ChartTypeContent(
        uiState = chartTypeViewModel.uiStateMapper.toUiState(state),
        onChartTypeClick = chartTypeViewModel::onChartTypeSelected,
        modifier = Modifier.testTag("ChartTypeRoot"),
    )
}

@Composable
private fun ChartTypeContent(
    uiState: MelraVelState,
    onChartTypeClick: (ChartType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding spaces the grid from its edges, while the two arrangements add the same small
    // gap between rows and between cells.
    LazyVerticalGrid(
        columns = fixedGridCells(2, 4),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(AppTheme.dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
    ) {
        // No key is given, so the grid identifies the buttons by their position in the list.
        items(
            items = uiState.chartTypeSelectorItems,
            span = LazyGridItemSpanScope::getGridItemSpan,
        ) { item ->
            SelectorButton(
                iconRes = item.iconRes,
                text = item.text,
                isNew = item.isNewBadgeVisible,
                isSelected = item.isSelected,
                onClick = { onChartTypeClick(item.chartType) },
            )
        }
        if (uiState.isBlitzLabelVisible) {
            // Spanning maxLineSpan forces the label onto its own row after the last button, even
            // when that button's row has free cells.
            item(span = { GridItemSpan(maxLineSpan) }) {
                BlitzLabel()
            }
        }
    }
}

// Full-span items take the whole row, the others a single cell.
private fun LazyGridItemSpanScope.getGridItemSpan(item: ChartTypeSelectorItem): GridItemSpan =
    GridItemSpan(if (item.isFullSpan) maxLineSpan else 1)

@Composable
private fun SelectorButton(
    iconRes: Int,
    text: String,
    isNew: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CustomButton(
        "SelectorButton",
        SelectorButtonDefaults.colors(),
        ComponentSize.Medium,
        onClick,
        modifier,
        isSelected = isSelected,
    ) {
        // contentDescription is null, so accessibility services read only the text beside the
        // icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
        // One line with an ellipsis stops a long name from making this button taller than the
        // others in its row.
        Text(
            text = text,
            modifier = Modifier.padding(start = AppTheme.dimens.spacingSmall),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The badge sits after the text, with the same small start padding that separates the text
        // from the icon.
        if (isNew) {
            NewBadge(Modifier.padding(start = AppTheme.dimens.spacingSmall))
        }
    }
}

/** The note under the chart types while the current option type is Blitz. */
@Composable
private fun BlitzLabel(modifier: Modifier = Modifier) {
    // fillMaxWidth lets the note wrap across the whole row, and its top padding adds to the grid's
    // row spacing.
    Text(
        text = stringResource(R.string.chart_type_blitz_label),
        modifier = modifier.fillMaxWidth().padding(top = AppTheme.dimens.spacingSmall),
        color = AppTheme.colors.textSecondary,
    )
}
