/*
 * Shows a tappable balance row with a wallet icon, an animated balance amount above a caption, and
 * a trailing arrow. The public composable gets a view model for `from` and collects its state. It
 * maps that state to a UI state through the view model's mapper, then hands the mapped state, the
 * mapper's balance formatter and the click handler to a stateless content composable. The preview
 * path feeds that same content composable a fixed balance and a no-op click, so layout edits show
 * in both.
 */
package dashboard.realbalance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.balance.RealBalanceMenuItemUiState
import app.session.inject.RealBalanceMenuItemViewModel
import app.mvi.collectState
import ElriDex.AppTheme
import app.ui.theme.AppTheme
import app.ui.components.AnimatedBalanceText
import app.ui.components.iconCenterInside
import com.mimenex.trading.R
import compose.ext.MoneyFormatter
import compose.ext.viewWithPreview

/**
 * `from` goes only to RealBalanceMenuItemViewModel.provide; `modifier` is passed to the content
 * unchanged here, while the preview adds fillMaxWidth.
 */
@Composable
fun RealBalanceMenuItem(
    from: String,
    modifier: Modifier = Modifier,
) {
    // Only the content lambda creates the view model; the preview lambda renders sample data
    // without it.
    viewWithPreview(
        preview = { RealBalanceMenuItemContentPreview(modifier) },
        content = {
            val viewModel = RealBalanceMenuItemViewModel.provide(from)
            val uiState by viewModel.collectState()

            RealBalanceMenuItemContent(
                viewModel.uiStateMapper.toUiState(uiState),
                viewModel.uiStateMapper::formatBalance,
                viewModel::onActionClicked,
                modifier,
            )
        }
    )
}

/**
 * Takes all data and callbacks as parameters and holds no state, so it can render with sample
 * values.
 */
@Composable
private fun RealBalanceMenuItemContent(
    state: RealBalanceMenuItemUiState,
    formatBalance: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip precedes background and clickable so the fill and the click area keep the container
    // shape; padding comes last, so it sits inside the clickable area.
    Row(
        modifier = modifier
            .testTag("RealBalanceButton")
            .clip(AppTheme.shapes.container)
            .background(AppTheme.colors.containerBackground)
            .clickable { onClick() }
            .padding(AppTheme.spacing.containerPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconCenterInside(
            painterResource(R.drawable.ic_wallet),
            Modifier
                .size(AppTheme.sizes.iconContainer)
                .background(AppTheme.colors.iconBackground, AppTheme.shapes.icon),
            AppTheme.colors.iconTint,
        )
        // weight(1f) gives this column the width left over by the two icons, which pushes the
        // arrow to the end edge.
        Column(
            modifier = Modifier
                .padding(start = AppTheme.spacing.itemGap)
                .weight(1f),
        ) {
            // The raw Long balance and the formatting function are passed separately, leaving the
            // formatting to AnimatedBalanceText.
            AnimatedBalanceText(
                balance = state.balance,
                mapBalance = formatBalance,
                modifier = Modifier.testTag("BalanceText"),
                style = AppTheme.typography.balance,
            )
            Text(
                text = stringResource(R.string.balance),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption,
            )
        }
        // The gap before the arrow matches the gap before the text column.
        iconCenterInside(
            painterResource(R.drawable.ic_move_right),
            Modifier
                .padding(start = AppTheme.spacing.itemGap)
                .size(AppTheme.sizes.arrowIcon),
            AppTheme.colors.arrowTint,
        )
    }
}

@Composable
private fun RealBalanceMenuItemContentPreview(
    modifier: Modifier = Modifier,
) {
    AppTheme {
        // A balance of 1000 is formatted by MoneyFormatter.formatBalance here, not by the view
        // model's mapper.
        RealBalanceMenuItemContent(
            state = RealBalanceMenuItemUiState(balance = 1000),
            formatBalance = MoneyFormatter::formatBalance,
            onClick = {},
            modifier = modifier.fillMaxWidth(),
        )
    }
}
