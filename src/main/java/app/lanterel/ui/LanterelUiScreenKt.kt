/*
 * Builds the trading screen from a view model's state. LanterelUiScreen collects that state, maps
 * a successful result into LanterelUiState and passes it down through every composable below. The
 * layout is either a portrait column or a landscape row. Each holds a chart panel and a trade
 * panel; only placement, weights and padding differ between the two. The chart panel stacks the
 * toolbar, ElleLor, a box of overlaid chart views, and a bottom area that animates between the
 * drawing-tools and chart-settings panels. The trade panel puts the animated commission line above
 * or below BriviTecPanel depending on orientation, and ends with TradeButtons.
 */
package app.lanterel.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.tabs.BackPressConsumer
import app.lanterel.ellelor.ElleLor
import app.ui.components.InfoBlock
import app.ui.components.ResultContent
import androidx.compose.foundation.Image
import alnotix.AlnoTix
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.popups.PopupsContainerView
import com.mimenex.trading.modules.trading.signals.snackbar.TradingSignalSnackbarView
import compose.ext.LifecycleEvents
import compose.ext.LocalDependencies
import compose.ext.PlaceholderBox
import compose.ext.cutoutPadding
import compose.ext.defaultTween
import compose.ext.floatTween
import compose.ext.isLandscape
import compose.ext.isPortrait
import compose.ext.noRippleClickable
import settingsPanel.ui.BriviTecPanel
import app.mvi.collectState
import ElriDex.AppTheme
import f4KBEBL6JQNGuWs2DOw787HuKSN.TradePanel as TradeButtons
import lanterel.state.LanterelUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import chartSettings.panel.ChartSettingsPanel
import drawingtools.panel.ui.DrawingToolsPanel
import lanterel.state.fragmentClassOf
import lanterel.toolbar.LanterelToolbar
import viewmodel.LanterelUiViewModel

@Composable
fun LanterelUiScreen(
    setOnBackPressedListener: (BackPressConsumer?) -> Unit,
) {
    // The view model comes from the factory in LocalDependencies and is held by the nearest view
    // model store owner, so the same instance is returned on every recomposition.
    val viewModel: LanterelUiViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    // Reading state through the delegate makes this composable recompose whenever the collected
    // state changes.
    val state by viewModel.collectState()

    // The view model handles back presses only while these events say the screen is active
    LifecycleEvents(
        onResume = { setOnBackPressedListener(viewModel) },
        onPause = { setOnBackPressedListener(null) },
    )
    // Only a successful result reaches the trailing lambda. The mapper turns it into
    // LanterelUiState again each time that lambda recomposes.
    ResultContent(
        result = state,
        onRetry = {},
        modifier = Modifier
            .testTag("LanterelRoot")
            .fillMaxSize(),
    ) { successState ->
        LanterelContent(
            uiState = viewModel.uiStateMapper.mapToUiState(successState),
        )
    }
}

/**
 * The incoming panel waits 100 ms before fading in and growing from 90% size. The outgoing one
 * fades and shrinks to 90% at once, so the old panel starts leaving before the new one appears.
 */
private fun createContentTransform(): ContentTransform {
    return (fadeIn(floatTween(delayMillis = 100)) +
        scaleIn(floatTween(delayMillis = 100), initialScale = 0.9f)) togetherWith
        (fadeOut(floatTween()) + scaleOut(floatTween(), targetScale = 0.9f))
}

@Composable
private fun LanterelContent(uiState: LanterelUiState) {
    // If neither orientation check holds, nothing is drawn.
    if (isPortrait()) {
        LanterelPortrait(
            uiState = uiState,
        )
    } else if (isLandscape()) {
        LanterelLandscape(
            uiState = uiState,
        )
    }
}

@Composable
private fun LanterelLandscape(
    uiState: LanterelUiState,
) {
    // The weighted chart panel is measured after the trade panel, so it takes whatever width is
    // left beside the fixed trade_panel_width column.
    Row(modifier = Modifier.fillMaxSize()) {
        ChartPanel(
            uiState = uiState,
            modifier = Modifier
                .weight(1.0f)
                .padding(vertical = AppTheme.dimens.medium),
        )
        TradePanel(
            uiState = uiState,
            modifier = Modifier
                .width(dimensionResource(R.dimen.trade_panel_width))
                .fillMaxHeight()
                .padding(vertical = AppTheme.dimens.medium)
                .padding(end = AppTheme.dimens.medium),
        )
    }
}

@Composable
private fun LanterelPortrait(
    uiState: LanterelUiState,
) {
    // The trade panel here has no weight and keeps its natural height, while the chart panel fills
    // the rest of the column above it.
    Column(modifier = Modifier.fillMaxSize()) {
        ChartPanel(
            uiState = uiState,
            modifier = Modifier
                .weight(1f)
                .padding(top = AppTheme.dimens.medium),
        )
        TradePanel(
            uiState = uiState,
            modifier = Modifier.padding(AppTheme.dimens.medium),
        )
    }
}

@Composable
private fun ChartPanel(
    uiState: LanterelUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        LanterelToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.medium)
                .padding(bottom = AppTheme.dimens.medium),
        )
        ElleLor(
            modifier = Modifier
                .fillMaxWidth()
                .cutoutPadding(end = AppTheme.dimens.medium),
        )
        // Weight 1 gives this box all the height left after the toolbar, ElleLor and the bottom
        // panels. Its children are stacked in order, so later ones are drawn on top of earlier
        // ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
        ) {
            // A null chart type means there is nothing to chart, so the no-assets message fills
            // the box instead of a fragment.
            if (uiState.chartScreen != null) {
                ChartFragment(
                    type = uiState.chartScreen,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = AppTheme.dimens.small)
                        .cutoutPadding(end = AppTheme.dimens.medium),
                )
            } else {
                NoAssetsInfoBlock(modifier = Modifier.fillMaxSize())
            }
            // The no-op click keeps touches from passing through the stub
            AlnoTix(
                modifier = Modifier
                    .testTag("AlnoTixRoot")
                    .fillMaxSize()
                    .noRippleClickable(onClick = {})
                    .background(AppTheme.colors.chartBackground),
            )
            // Pop-ups are drawn above the chart views, in the box's default top-start corner, with
            // a fixed 320 dp width.
            AndroidView(
                factory = { context -> PopupsContainerView(context) },
                modifier = Modifier
                    .padding(top = AppTheme.dimens.medium)
                    .width(320.dp),
            )
            // The new-signal snackbar, at the foot of the chart (the classic tab's layout holds it there too).
            AndroidView(
                factory = { context -> TradingSignalSnackbarView(context) },
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            )
        }
        // This sits below the weighted box, so its height comes from whichever panel is currently
        // shown.
        ChartPanels(uiState = uiState)
    }
}

@Composable
private fun ChartFragment(
    type: LanterelUiState.ChartType,
    modifier: Modifier = Modifier,
) {
    // The same modifier is applied to both the placeholder image and the fragment, so either one
    // takes the size and padding the caller chose. The fragment class comes from the chart type
    // through fragmentClassOf.
    PlaceholderBox(
        placeholder = {
            Image(
                painter = painterResource(R.drawable.ic_chart_candle),
                contentDescription = null,
                modifier = modifier.background(AppTheme.colors.iconBackground, AppTheme.shapes.icon),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
            )
        },
        content = {
            AndroidFragment(
                clazz = type.fragmentClassOf(),
                modifier = modifier,
            )
        },
    )
}

@Composable
private fun TradePanel(
    uiState: LanterelUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // In portrait the commission line sits above BriviTecPanel; in landscape it moves below
        // it, just over the buttons.
        if (isPortrait()) {
            AnimatedCommissionInfo(
                isVisible = uiState.isCommissionVisible,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        BriviTecPanel(modifier = Modifier.fillMaxWidth())
        if (isLandscape()) {
            // The weighted spacer pushes the commission line and buttons to the bottom. It relies
            // on the landscape caller giving this column fillMaxHeight, which bounds its height;
            // the portrait path adds no spacer.
            Spacer(modifier = Modifier.weight(1.0f))
            AnimatedCommissionInfo(
                isVisible = uiState.isCommissionVisible,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        TradeButtons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.medium),
        )
    }
}

@Composable
private fun AnimatedCommissionInfo(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Combining expand and shrink from the centre with the fade and scale makes the line's space
    // grow and collapse along with it, so content below moves smoothly instead of jumping.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(defaultTween()) +
            scaleIn(defaultTween()) +
            expandIn(defaultTween(), expandFrom = Alignment.Center),
        exit = fadeOut(defaultTween()) +
            scaleOut(defaultTween()) +
            shrinkOut(defaultTween(), shrinkTowards = Alignment.Center),
    ) {
        CommissionInfo()
    }
}

@Composable
private fun NoAssetsInfoBlock(
    modifier: Modifier = Modifier,
) {
    // Both texts come from string resources, and the icon is the slashed asset drawable defined
    // below.
    InfoBlock(
        modifier = modifier,
        icon = { NoAssetsIcon() },
        title = stringResource(R.string.at_the_moment_there_are_no_available_assets),
        description = stringResource(R.string.try_visiting_the_platform_later),
    )
}

@Composable
private fun ChartPanels(
    uiState: LanterelUiState,
    modifier: Modifier = Modifier,
) {
    // The transition runs each time isDrawingToolsPanelVisible changes, and both panels stay
    // centred while the content size animates between them.
    AnimatedContent(
        targetState = uiState.isDrawingToolsPanelVisible,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.medium),
        transitionSpec = {
            createContentTransform()
        },
        contentAlignment = Alignment.Center,
    ) { isExpanded ->
        ChartPanelsContent(isExpanded = isExpanded)
    }
}

/** The commission of CFD deals, centred over the trade panel. */
@Composable
private fun CommissionInfo(modifier: Modifier = Modifier) {
    // The value is passed as the format argument of the commission string resource.
    Text(
        text = stringResource(R.string.commission, "0.02"),
        modifier = modifier.fillMaxWidth().padding(bottom = AppTheme.dimens.small),
        color = AppTheme.colors.textColor,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption,
    )
}

/** The crossed-out asset icon over the no-assets message. */
@Composable
private fun NoAssetsIcon() {
    // With a null content description the icon is treated as decorative, and the title text
    // carries the meaning.
    Icon(
        painter = painterResource(R.drawable.ic_asset_slashed_64),
        contentDescription = null,
        tint = AppTheme.colors.iconTint,
    )
}

/** While drawing tools are being edited their panel replaces the chart settings panel. */
@Composable
private fun ChartPanelsContent(isExpanded: Boolean) {
    if (isExpanded) {
        DrawingToolsPanel(modifier = Modifier.fillMaxWidth())
    } else {
        // Landscape packs the settings controls at the start, while portrait spreads them across
        // the full width.
        ChartSettingsPanel(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isLandscape()) Arrangement.Start else Arrangement.SpaceBetween,
        )
    }
}
