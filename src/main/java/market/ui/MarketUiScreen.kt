/*
 * Shows the coin market tab as one lazy list. The no-argument overload takes MarketViewModel from
 * the LocalDependencies factory and maps its collected state through uiStateMapper on each
 * recomposition. It passes mapper and view-model methods as callbacks to the stateless overload,
 * which picks a composable for each list item by its runtime type.
 */
package market.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dalsatra.DalsaTraListItem
import app.market.MarketViewModel
import app.market.buttons.MarketButtons
import app.market.buttons.MarketButtonsVO
import app.mvi.collectAsState
import app.ui.common.LocalDependencies
import app.ui.status.RetryButton
import benefit.MarketBenefitItem
import ElriDex.AppTheme
import market.balance.ui.AnimatedMarketCoin
import market.balance.ui.DalsaTra
import market.ui2.MarketUiState
import marketitems.BenefitItem
import marketitems.LoadingLazyListItem
import Nc0uXc4rOt9G0dovovWSsD39xF4yi.ErrorListItem

/**
 * The coin market tab (MarketFragment): the market-coin balance, the info/history buttons and the
 * benefits on sale, driven by [MarketViewModel].
 */
@Composable
fun MarketUiScreen() {
    // The view model is scoped to the nearest ViewModelStoreOwner, so recompositions reuse the
    // same instance.
    val viewModel: MarketViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    // Reading the collected state through delegation makes this composable recompose on each new
    // view-model state.
    val state by viewModel.collectAsState()
    // Callbacks bind by position, so their order must match the parameters below:
    // onLearnMoreClicked becomes the info tap, observeMarketBenefits the retry, and
    // purchaseStrategy the buy tap.
    MarketUiScreen(
        viewModel.uiStateMapper.createUiState(state),
        viewModel.uiStateMapper::formatBalance,
        viewModel::onLearnMoreClicked,
        viewModel::onCloseClicked,
        viewModel::observeMarketBenefits,
        viewModel::onOrderDetailsClicked,
        viewModel::purchaseStrategy,
        viewModel::onDownloadClicked,
    )
}

/**
 * The market list in [state]'s order; each benefit's info, buy and download taps go to the last
 * three callbacks, a failed benefits load shows a retry button.
 */
@Composable
fun MarketUiScreen(
    state: MarketUiState,
    mapPrice: (Long) -> String,
    onInfoClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBenefitInfoClick: (BenefitItem) -> Unit,
    onBuyClick: (BenefitItem) -> Unit,
    onDownloadClick: (BenefitItem) -> Unit,
) {
    // The testTag gives UI tests a handle on the market list.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("MarketRoot"),
        contentPadding = PaddingValues(AppTheme.paddings.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.medium),
    ) {
        // Keys are the item ids, so ids must be unique across the whole list or LazyColumn fails;
        // an item of a type not matched here renders nothing.
        items(state.listItems, key = { it.id }) { item ->
            when (item) {
                is DalsaTraListItem -> DalsaTra(Modifier.fillMaxWidth()) { AnimatedMarketCoin() }
                is MarketButtonsVO -> MarketButtons(item, onInfoClick, onHistoryClick)
                is LoadingLazyListItem -> MarketBenefitLoadingItem()
                is ErrorListItem -> RetryButton(onRetryClick)
                is BenefitItem -> MarketBenefitItem(item, mapPrice, onBenefitInfoClick, onBuyClick, onDownloadClick)
            }
        }
    }
}
