/*
 * Draws the trade panel from the view model's state and sends button clicks back to it as
 * TradeButtonEvent values. TradePanel collects the view model state, maps it with uiStateMapper
 * and passes the result, the income formatter and the event handler into TradePanelContent. It
 * also plays haptic feedback for every side effect before PanelDirectionCollector handles it.
 * TradePanelContent picks a row layout in portrait or a column layout in landscape, then draws the
 * trade timer overlay above it. In both layouts each button's slot animates its size to zero as it
 * fades out, so the remaining buttons move smoothly.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import compose.ext.MoneyFormatter
import compose.ext.AnimatedVisibilityByState
import compose.ext.LocalDependencies
import compose.ext.ViewWithPreview
import compose.ext.defaultTween
import compose.ext.floatTween
import compose.ext.isLandscapeOrientation
import compose.ext.isPortraitOrientation
import app.ui.components.EqualWidthRow
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ElriDex.AppTheme
import trade.panel.TradeButtonEvent
import trade.panel.TradePanelUiState
import trade.panel.isUpButtonVisible
import trade.panel.isDownButtonVisible
import trade.panel.isDrtButtonVisible
import trade.panel.countVisibleButtons
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.lanterel.timer.TradeTimer
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import com.mimenex.trading.R
import trading.deal.TradePanelViewModel

/**
 * Trade panel with its buttons; shows preview data when rendered in the preview.
 */
@Composable
fun TradePanel(modifier: Modifier = Modifier) {
    ViewWithPreview(
        { TradePanelContentPreview(modifier) },
        {
            // The view model comes from the factory in LocalDependencies, so it is scoped to the
            // current ViewModelStoreOwner and survives recomposition.
            val viewModel: TradePanelViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
            val state by viewModel.collectAsState()
            // The view is read here, in composition, because the side-effect lambda below cannot
            // read composition locals.
            val view = LocalView.current
            // Every side effect first gives key-press haptic feedback, then goes to a new
            // PanelDirectionCollector built for that effect.
            viewModel.collectSideEffect {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                PanelDirectionCollector(view).invoke(it)
            }
            // The state is mapped again on each recomposition. The formatter and handler are
            // passed as plain functions so the content never touches the view model, which lets
            // the preview reuse it.
            TradePanelContent(
                viewModel.uiStateMapper.toUiState(state),
                viewModel.uiStateMapper::formatIncome,
                viewModel::onEvent,
                modifier
            )
        }
    )
}

/** Picks the layout for the current orientation and draws the overlay above it. */
@Composable
private fun TradePanelContent(
    panelVO: TradePanelUiState,
    formatter: (Long) -> String,
    onAction: (TradeButtonEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box lets the timer overlay be centred on top of whichever button layout is drawn. If
    // neither orientation check holds, only the overlay is drawn.
    Box(modifier = modifier) {
        if (isPortraitOrientation()) {
            TradePanelPortrait(panelVO, formatter, onAction)
        } else if (isLandscapeOrientation()) {
            TradePanelLandscape(panelVO, formatter, onAction)
        }
        // The overlay is keyed on tradeTimerVO. It enters with a floatTween fade and scale but
        // leaves with the default specs.
        AnimatedVisibilityByState(
            panelVO.tradeTimerVO,
            Modifier.align(Alignment.Center),
            fadeIn(floatTween()) + scaleIn(floatTween()),
            fadeOut() + scaleOut()
        ) { overlayVO ->
            TradeTimer(overlayVO)
        }
    }
}

/** Buttons side by side; hidden buttons shrink their width to zero. */
@Composable
private fun TradePanelPortrait(
    panelVO: TradePanelUiState,
    formatter: (Long) -> String,
    onAction: (TradeButtonEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // EqualWidthRow gets the number of visible buttons and supplies itemWidth. Each slot then
    // animates its width between itemWidth and 0.dp instead of snapping.
    EqualWidthRow(panelVO.countVisibleButtons, modifier, AppTheme.spacing.regular) { itemWidth ->
        val sizeSpec = defaultTween<Dp>()
        val fadeSpec = defaultTween<Float>()

        val primaryWidth by animateDpAsState(
            if (panelVO.isUpButtonVisible) itemWidth else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.upButtonVO,
            Modifier.width(primaryWidth),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.UpButtonClick) },
                Modifier.fillMaxWidth().height(AppTheme.sizes.buttonHeight)
            )
        }
        // This gap depends only on the up button. Together with the gap before the DRT button, it
        // gives exactly one gap between two visible buttons. For example, with up and down shown
        // and DRT hidden, this gap is small and the second one is 0.dp.
        AnimatedSpacer(panelVO.isUpButtonVisible, AppTheme.spacing.small, sizeSpec)

        val secondaryWidth by animateDpAsState(
            if (panelVO.isDownButtonVisible) itemWidth else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.downButtonVO,
            Modifier.width(secondaryWidth),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.DownButtonClick) },
                Modifier.fillMaxWidth().height(AppTheme.sizes.buttonHeight)
            )
        }
        // This gap depends only on the DRT button. With up hidden and down plus DRT shown, the
        // first gap is 0.dp and this one is small.
        AnimatedSpacer(panelVO.isDrtButtonVisible, AppTheme.spacing.small, sizeSpec)

        val tertiaryWidth by animateDpAsState(
            if (panelVO.isDrtButtonVisible) itemWidth else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.drtButtonVO,
            Modifier.width(tertiaryWidth),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.DrtButtonClick) },
                Modifier.fillMaxWidth().height(AppTheme.sizes.buttonHeight)
            )
        }
    }
}

/** Buttons stacked vertically; hidden buttons shrink their height to zero. */
@Composable
private fun TradePanelLandscape(
    panelVO: TradePanelUiState,
    formatter: (Long) -> String,
    onAction: (TradeButtonEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // In landscape the order is down, then up, then a gap, then DRT. There is no gap between the
    // down and up buttons.
    Column(modifier = modifier) {
        val sizeSpec = defaultTween<Dp>()
        val fadeSpec = defaultTween<Float>()

        // Heights animate between buttonHeight and 0.dp, so a hidden button's row collapses while
        // it fades.
        val secondaryHeight by animateDpAsState(
            if (panelVO.isDownButtonVisible) AppTheme.sizes.buttonHeight else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.downButtonVO,
            Modifier.height(secondaryHeight),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.DownButtonClick) },
                Modifier.fillMaxSize()
            )
        }

        val primaryHeight by animateDpAsState(
            if (panelVO.isUpButtonVisible) AppTheme.sizes.buttonHeight else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.upButtonVO,
            Modifier.height(primaryHeight),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.UpButtonClick) },
                Modifier.fillMaxSize()
            )
        }

        // The regular gap appears if either up or DRT is visible. With only down visible it
        // animates to 0.dp, leaving no trailing space.
        AnimatedSpacer(
            panelVO.isUpButtonVisible || panelVO.isDrtButtonVisible,
            AppTheme.spacing.regular,
            sizeSpec
        )

        val tertiaryHeight by animateDpAsState(
            if (panelVO.isDrtButtonVisible) AppTheme.sizes.buttonHeight else 0.dp,
            sizeSpec
        )
        AnimatedVisibilityByState(
            panelVO.drtButtonVO,
            Modifier.height(tertiaryHeight),
            fadeIn(fadeSpec),
            fadeOut(fadeSpec)
        ) { buttonVO ->
            TradeButton(
                buttonVO,
                formatter,
                { onAction(TradeButtonEvent.DrtButtonClick) },
                Modifier.fillMaxSize()
            )
        }
    }
}

/** Spacer whose size animates between [size] and zero. */
@Composable
private fun AnimatedSpacer(
    visible: Boolean,
    size: Dp,
    animationSpec: AnimationSpec<Dp>
) {
    // The target flips between size and 0.dp and animates with the caller's spec. Modifier.size
    // applies that value to both width and height.
    val animatedSize by animateDpAsState(if (visible) size else 0.dp, animationSpec)
    Spacer(Modifier.size(animatedSize))
}

/**
 * Draws the content in the app theme with the default up and down configs, null for the last two
 * state arguments, balance formatting and a no-op click handler.
 */
@Composable
private fun TradePanelContentPreview(modifier: Modifier = Modifier) {
    app.ui.theme.AppTheme {
        TradePanelContent(
            TradePanelUiState(BriviTecDefaults.upConfig, BriviTecDefaults.downConfig, null, null),
            MoneyFormatter::formatBalance,
            { },
            modifier
        )
    }
}

/**
 * One trade button: up/down with the expected income for options, buy/sell for CFD, the income
 * and "Trade" for DRT. The button is disabled while its VO says so.
 */
@Composable
private fun TradeButton(
    buttonVO: BriviTec,
    formatter: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers all three directions with no else, so adding a direction forces a colour
    // choice here.
    val color = when (buttonVO.direction) {
        BriviTec.Direction.UP -> AppTheme.colors.buttonPositiveActive
        BriviTec.Direction.DOWN -> AppTheme.colors.buttonNegativeActive
        BriviTec.Direction.NONE -> AppTheme.colors.buttonPrimaryActive
    }
    // The test tag adds the direction's enum name, for example "TradeButtonUP". isSelected is
    // always true, so only enabled changes with the VO.
    CustomButton(
        testTag = "TradeButton${buttonVO.direction}",
        style = ButtonStyle.outline(color),
        scale = ComponentSize.Medium,
        onClick = onClick,
        modifier = modifier,
        enabled = buttonVO.isEnabled,
        isSelected = true,
    ) {
        // Drt buttons always read as trade. A Cfd button reads buy only for UP, so DOWN and NONE
        // both read sell. Any other subtype shows trend up for UP and trend down otherwise.
        val label = when (buttonVO) {
            is BriviTec.Drt -> stringResource(R.string.trade)
            is BriviTec.Cfd -> stringResource(
                if (buttonVO.direction == BriviTec.Direction.UP) R.string.trade_panel_buy else R.string.trade_panel_sell
            )
            else -> stringResource(
                if (buttonVO.direction == BriviTec.Direction.UP) R.string.signals_trend_up else R.string.signals_trend_down
            )
        }
        Text(label)
        // Only Ftt and Drt buttons carry an income. Every other subtype gives null here, so its
        // label stands alone.
        val income = when (buttonVO) {
            is BriviTec.Ftt -> buttonVO.income
            is BriviTec.Drt -> buttonVO.income
            else -> null
        }
        // The leading space separates label and amount. For example, an Ftt UP button shows the
        // trend-up text, a space, then formatter(income).
        if (income != null) Text(" " + formatter(income))
    }
}
