/*
 * Renders the cashback screen by wiring a cashback view model's state and one-shot side effects
 * into a toolbar layout. Side effects become snackbars, and each time the screen becomes visible
 * the cashback state is reloaded. A success state is turned into a list of items, shown as a lazy
 * column in which some rows pin as sticky headers. A local loading flag carries the content's
 * refreshing status up to the toolbar's indicator.
 */
package jaldato

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import cashback.flow.CashbackViewModel
import cashbackmodel.CashbackItems
import app.cashback3.CashbackSideEffect
import app.cashback3.CashbackState
import app.cashback3.ScreenEvent
import com.mimenex.trading.R
import app.ui.components.LoadingContent
import app.ui.components.LoadingIndicator
import components.ToolbarScreen
import ElriDex.AppTheme
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.snackbar.analytics.SnackbarType
import snackbar.showErrorRes
import snackbar.showSnackbar
import app.text.styling.resSource
import compose.ext.ScreenVisibilityEffect
import compose.ext.Enablable
import compose.ext.roundedBackground

@Composable
fun JaldaToScreen(openedFrom: String) {
    val viewModel: CashbackViewModel = CashbackViewModel.provide(openedFrom)
    // The orbit container's state is read as Compose state, so every new state recomposes this
    // screen.
    val uiState by viewModel.collectAsState()
    val activityNotNull = LocalView.current
    // Side effects are one-shot events, so snackbars appear once per emission and are not replayed
    // by recomposition.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is CashbackSideEffect.ShowCashbackReceivedSnackBar -> {
                activityNotNull.showSnackbar(type = SnackbarType.INFO,
                    text = activityNotNull.context.getString(R.string.cashback_toast_snatched),
                )
            }

            is CashbackSideEffect.ShowErrorSnackbar -> {
                activityNotNull.showErrorRes(
                    R.string.common_smth_went_wrong,
                )
            }
        }
    }
    // Reloading whenever the screen turns visible also refreshes the data after the user comes
    // back from another screen.
    ScreenVisibilityEffect(
        onVisibilityChanged = { isVisible ->
            if (isVisible) {
                viewModel.updateCashbackState()
            }
        }
    )
    // Held outside the content lambda because the toolbar actions sit outside
    // LoadingContent but still need to show its refreshing flag.
    var isLoading by remember { mutableStateOf(false) }
    ToolbarScreen(
        title = R.string.cashback.resSource(),
        modifier = Modifier.testTag("CashbackRoot"),
        actions = {
            LoadingIndicator(
                visible = isLoading,
                modifier = Modifier.padding(end = AppTheme.dimens.padding),
            )
        },
        content = {
            LoadingContent<CashbackState>(
                modifier = Modifier.fillMaxSize(),
                state = uiState, onRetryClick = viewModel::updateCashbackState,
            ) { successState, isRefreshing ->
                isLoading = isRefreshing
                // The Unit key means this effect starts once, when the success content enters
                // composition. Its dispose step clears the flag when that content leaves, for
                // example when an error or loading state replaces it, so the toolbar indicator
                // does not stay shown.
                DisposableEffect(Unit) {
                    onDispose { isLoading = false }
                }
                // Items are rebuilt from the success state each time this lambda recomposes.
                val items =
                    viewModel.uiState.toUiState(successState)
                // The time is passed as a lambda, so each item reads the view model's serverTime
                // when it is called rather than a value fixed at composition.
                CashbackContent(
                    items = items,
                    currentTime = { viewModel.serverTime },
                    onFormatTime = viewModel.uiState::formatTime,
                    onFormatBalance = viewModel.uiState::formatMoney,
                    onAction = viewModel::handleIntent
                )
            }
        },
    )
}

@Composable
private fun CashbackContent(
    items: CashbackItems,
    currentTime: () -> Long,
    onFormatTime: (Long) -> String,
    onFormatBalance: (Long) -> String,
    onAction: (ScreenEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().roundedBackground(
            AppTheme.dimens.itemSpacing,
            AppTheme.colors.background
        ),
        contentPadding = PaddingValues(vertical = AppTheme.dimens.contentPadding),
    ) {
        // Lazy list keys must be unique. A duplicate key throws at runtime, and contentType lets
        // rows of the same kind reuse each other's composition.
        for (listItem in items.listItems) {
            // Items flagged as sticky stay pinned at the top while the list scrolls
            if (listItem is Enablable && listItem.isEnabled) {
                // Both branches draw the same row, and only the slot differs.
                stickyHeader(key = listItem.key, contentType = listItem.contentType) {
                    CashbackListItem(listItem, currentTime, onFormatTime, onFormatBalance, onAction)
                }
            } else {
                item(key = listItem.key, contentType = listItem.contentType) {
                    CashbackListItem(listItem, currentTime, onFormatTime, onFormatBalance, onAction)
                }
            }
        }
    }
}
