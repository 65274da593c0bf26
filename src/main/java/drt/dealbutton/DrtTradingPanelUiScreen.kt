/*
 * Shows a trading panel screen: it gets a TradingPanelViewModel from the dependency factory,
 * collects its Orbit state and side effects, and draws the panel content once LoadingContent
 * reports success. The success state is mapped into a DrtTradingPanelUiState, which feeds the
 * asset, investment and expiration buttons above a deal button. Screen orientation chooses between
 * two control layouts, which order the buttons differently. Click handlers and formatters are
 * passed down as remembered method references, so child composables get stable parameters across
 * recompositions.
 */
package drt.dealbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.investment.panel.InvestmentPanelVO
import app.snackbar.analytics.showErrorRes
import app.trading.expiration.ExpirationPanelVO
import app.trading.panel.TradingPanelViewModel
import app.ui.components.LoadingContent
import cashier.additionalinfo2.AssetPanelVO
import com.mimenex.trading.R
import compose.ext.LocalDependencies
import compose.ext.animateLongAsState
import compose.ext.isLandscapeOrientation
import compose.ext.isPortraitOrientation
import compose.ext.tweenSpec
import drt.trading.DrtTradingPanelUiState
import drt.trading.UiEvent
import androidx.compose.foundation.background
import motion.DefaultAnimationDuration
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import settingsPanel.ui.tradePanelButton
import ElriDex.AppTheme

@Composable
fun DrtTradingPanelUiScreen() {
    // The factory comes from the composition local, so this screen needs a
    // LocalDependencies provided above it in the tree.
    val vm: TradingPanelViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    // Each new Orbit state recomposes the screen, so LoadingContent can switch between its
    // loading, error and success content.
    val panelState by vm.collectAsState()
    val view = LocalView.current
    // Side effects arrive as one-shot events rather than state, so an error snackbar shows once
    // per event and not again on recomposition.
    vm.collectSideEffect { event -> when (event) { is UiEvent.ShowErrorSnackbar -> view.showErrorRes(event.textRes) } }
    LoadingContent(state = panelState, onRetry = {}, modifier = Modifier.testTag("DrtTradingPanelRoot")) { successState ->
        val uiState = vm.getUiStateMapper().toUiState(successState)
        val mapper = vm.getUiStateMapper()
        // The reference is rebuilt only when getUiStateMapper returns a different instance.
        val mapInvestment = remember(mapper) { mapper::formatInvestment }
        val roundingMapper = vm.getUiStateMapper()
        val mapInvestmentWithRound = remember(roundingMapper) { roundingMapper::formatInvestmentCompact }
        val onAssetClick = remember(vm) { vm::openAssetsSheet }
        val onInvestmentClick = remember(vm) { vm::refreshLotteryAndMarathon }
        val onExpirationClick = remember(vm) { vm::onCloseClicked }
        val onCreateDealButtonClick = remember(vm) { vm::handleDealRequest }
        DrtTradingPanelContent(
            state = uiState,
            mapInvestment = mapInvestment,
            mapInvestmentWithRound = mapInvestmentWithRound,
            onAssetClick = onAssetClick,
            onInvestmentClick = onInvestmentClick,
            onExpirationClick = onExpirationClick,
            onCreateDealButtonClick = onCreateDealButtonClick,
        )
    }
}

@Composable
private fun DrtTradingPanelContent(state: DrtTradingPanelUiState, mapInvestment: (Long) -> String, mapInvestmentWithRound: (Long) -> String, onAssetClick: () -> Unit, onInvestmentClick: () -> Unit, onExpirationClick: () -> Unit, onCreateDealButtonClick: () -> Unit, ) {
    Column(
        modifier= Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If the device reports neither orientation, both branches are skipped and only the deal
        // button is drawn.
        if (isPortraitOrientation()) {
            PanelControlsPortrait(state, mapInvestmentWithRound, onAssetClick, onInvestmentClick, onExpirationClick)
        } else if (isLandscapeOrientation()) {
            PanelControlsLandscape(state, mapInvestmentWithRound, onAssetClick, onInvestmentClick, onExpirationClick)
            // When the Column gets a bounded height, the weighted spacer takes the leftover height
            // and pushes the deal button to the bottom in landscape.
            Spacer(modifier = Modifier.weight(1f))
        }
        // The deal button uses the panel-wide isEnabled flag directly, while the investment and
        // expiration buttons combine it with their own flags.
        DrtDealButton(
            state.drtDealButtonVO,
            mapInvestment,
            onCreateDealButtonClick,
            Modifier.fillMaxWidth().padding(top = AppTheme.paddings.medium),
            state.isEnabled,
        )
    }
}

@Composable
private fun AssetPanelButton(
    assetPanelVO: AssetPanelVO,
    onClick: () -> Unit,
    modifier: Modifier  = Modifier
) {
    // The asset button uses only its own isEnabled flag, so it stays tappable while the panel-wide
    // flag is off.
    tradePanelButton(
        testTag = "AssetButton",
        title = assetPanelVO.label,
        text = assetPanelVO.assetName,
        onClick = onClick,
        modifier = modifier,
        enabled = assetPanelVO.isEnabled,
    )
}

@Composable
private fun InvestmentPanelButton(
    investmentPanelVO: InvestmentPanelVO,
    isEnabled: Boolean,
    mapInvestment: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier  = Modifier
) {
    // The shown amount counts toward the new investment over DefaultAnimationDuration, and
    // mapInvestment formats every frame's value. For example, a change from 100 to 200 briefly
    // shows values in between before settling on 200.
    val investmentAmount by animateLongAsState(targetValue = investmentPanelVO.investment, animationSpec = androidx.compose.animation.core.tween(DefaultAnimationDuration))
    // The button is enabled only when the selector flag and the panel-wide flag are both true.
    tradePanelButton(
        testTag = "InvestmentButton",
        title = stringResource(R.string.amount),
        text = mapInvestment(investmentAmount),
        onClick = onClick,
        modifier = modifier,
        enabled = (investmentPanelVO.isSelectorEnabled && isEnabled),
    )
}

@Composable
private fun ExpirationPanelButton(
    expirationPanelVO: ExpirationPanelVO,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier  = Modifier
) {
    // expirationTitle is a string resource id that is resolved here, while expirationTime is shown
    // as given.
    tradePanelButton(
        testTag = "ExpirationButton",
        title = stringResource(expirationPanelVO.expirationTitle),
        text = expirationPanelVO.expirationTime,
        onClick = onClick,
        modifier = modifier,
        enabled = (expirationPanelVO.selectableTitle && isEnabled),
    )
}

// Портретная ориентация: Актив -> Сумма -> Экспирация
@Composable
private fun PanelControlsPortrait(
    state: DrtTradingPanelUiState,
    mapInvestment: (Long) -> String,
    onAssetClick: () -> Unit,
    onInvestmentClick: () -> Unit,
    onExpirationClick: () -> Unit,
) {
    // In portrait the asset button spans the full width on its own row.
    Column(
        modifier = Modifier.background(AppTheme.colors.panelBackground),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.panelItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AssetPanelButton(assetPanelVO = state.assetPanelVO, onClick = onAssetClick, modifier = Modifier.fillMaxWidth())
        // Investment and expiration share one row, and their weight(1f) modifiers split its width
        // equally after the spacing.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.panelItemSpacing)
        ) {
            InvestmentPanelButton(investmentPanelVO = state.investmentPanelVO, isEnabled = state.isEnabled, mapInvestment = mapInvestment, onClick = onInvestmentClick, modifier = Modifier.weight(1f))
            ExpirationPanelButton(expirationPanelVO = state.expirationPanelVO, isEnabled = state.isEnabled, onClick = onExpirationClick, modifier = Modifier.weight(1f))
        }
    }
}

// Ландшафтная ориентация: Актив -> Экспирация -> Сумма
@Composable
private fun PanelControlsLandscape(
    state: DrtTradingPanelUiState,
    mapInvestment: (Long) -> String,
    onAssetClick: () -> Unit,
    onInvestmentClick: () -> Unit,
    onExpirationClick: () -> Unit,
) {
    // In landscape all three buttons are stacked full width, and expiration comes before
    // investment, which is the reverse of the portrait order.
    Column(
        modifier = Modifier.background(AppTheme.colors.panelBackground),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.panelItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AssetPanelButton(assetPanelVO = state.assetPanelVO, onClick = onAssetClick, modifier = Modifier.fillMaxWidth())
        ExpirationPanelButton(expirationPanelVO = state.expirationPanelVO, isEnabled = state.isEnabled, onClick = onExpirationClick, modifier = Modifier.fillMaxWidth())
        InvestmentPanelButton(investmentPanelVO = state.investmentPanelVO, isEnabled = state.isEnabled, mapInvestment = mapInvestment, onClick = onInvestmentClick, modifier = Modifier.fillMaxWidth())
    }
}
