/*
 * Draws a row of chart-settings buttons and turns each tap into a ChartEvent. ChartSettingsPanel
 * shows either a fixed preview state or a version backed by the view model. In the live version,
 * the Orbit state is collected and mapped to ChartSettingsPanelUiState. Taps go to the view
 * model's handleIntent. ChartEvent values that the view model emits as side effects are routed to
 * the chart settings presenter or to a focus-mode toggle. The four core buttons are always shown,
 * while the three optional ones animate in and out from visibility flags in the state.
 */
package chartSettings.panel

import app.chart.settings2.ChartEvent
import app.chart.settings2.ChartSettingsPanelUiState
import app.ui.common.BadgeAppearance
import viewmodel.ChartSettingsPanelViewModel
import chartSettings.panel.ChartSettingsPanelComposables
import app.badge.BadgeState
import ElriDex.AppTheme
import app.theme.ProvideAppTheme
import app.ui.common.AnimatedBadge
import app.ui.common.PreviewOrContent
import app.ui.common.currentFocusModeFlag
import app.ui.common.defaultAnimationSpec
import app.ui.components.IconImage
import app.ui.graphics.tintColorFilter
import com.mimenex.trading.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.painterResource
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import androidx.compose.runtime.remember
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.di6.ScreenFactory
import app.injection.TradingComponent
import app.injection.graph

/**
 * Every badge is a dot and every optional button is visible, so a preview shows every element of
 * the panel at once. Taps are discarded because onEvent does nothing.
 */
@Composable
private fun chartSettingsPanelPreviewContent(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    ProvideAppTheme {
        chartSettingsPanelContent(
            state = ChartSettingsPanelUiState(
                chartTypeBadge = BadgeState.Dot,
                timeFrameBadge = BadgeState.Dot,
                indicatorBadge = BadgeState.Dot,
                chartTypeRes = R.drawable.ic_chart_candle,
                timeFrameLabel = "15s",
                isDorveMexButtonVisible = true,
                isCalendarButtonVisible = true,
                isFocusModeButtonVisible = true,
            ),
            onEvent = {},
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
        )
    }
}

@Composable
fun buttonVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Enter and exit both use defaultAnimationSpec and grow from or shrink toward the centre.
    // Because expandIn and shrinkOut animate the size, the surrounding Row reflows smoothly
    // instead of jumping when a button appears or disappears.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(defaultAnimationSpec()) + scaleIn(defaultAnimationSpec()) +
            expandIn(defaultAnimationSpec(), expandFrom = Alignment.Center),
        exit = fadeOut(defaultAnimationSpec()) + scaleOut(defaultAnimationSpec()) +
            shrinkOut(defaultAnimationSpec(), shrinkTowards = Alignment.Center),
        content = content,
    )
}

@Composable
private fun chartSettingsPanelContent(
    state: ChartSettingsPanelUiState,
    onEvent: (ChartEvent) -> Unit,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // Spacing rule: only the first button has no start padding, and every later button adds
    // AppTheme.spacing.buttonSpacing at its start. This puts gaps only between buttons, never
    // before the first one.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chart type icon comes from the state, unlike the other icons, which are fixed
        // resources.
        iconButton(
            tag = "ChartTypeButton",
            iconRes = state.chartTypeRes,
            onClick = { onChartTypeClick(onEvent) },
            badge = state.chartTypeBadge,
        )
        chartSettingsButton(
            tag = "TimeFrameButton",
            onClick = { onTimeFrameClick(onEvent) },
            modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
            badge = state.timeFrameBadge,
        ) {
            chartSettingsButtonText(state.timeFrameLabel)
        }
        iconButton(
            tag = "IndicatorButton",
            iconRes = R.drawable.ic_indicators,
            onClick = { onIndicatorsClick(onEvent) },
            modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
            badge = state.indicatorBadge,
        )
        iconButton(
            tag = "DrawingToolsButton",
            iconRes = R.drawable.ic_pencil,
            onClick = { onDrawingToolsClick(onEvent) },
            modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
        )
        // Optional buttons (trading signals, calendar, focus mode)
        buttonVisibility(state.isDorveMexButtonVisible) {
            // The optional buttons put their start padding inside the animated content. A hidden
            // button therefore also removes its gap, and no empty spacing is left behind.
            dorveMexButtonContent(onEvent)
        }
        buttonVisibility(state.isCalendarButtonVisible) {
            calendarButtonContent(onEvent)
        }
        buttonVisibility(state.isFocusModeButtonVisible) {
            focusModeButtonContent(onEvent)
        }
    }
}

/**
 * The outer Box takes the caller's modifier, which is the start padding, and hosts the badge. The
 * inner Box is the tappable square that holds the content.
 */
@Composable
private fun chartSettingsButton(
    tag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: BadgeState.Dot? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // Modifier order matters here: clip comes before clickable and background, so both the tap
        // area and the fill follow the button shape rather than the bounding square.
        Box(
            modifier = Modifier
                .testTag(tag)
                .size(AppTheme.sizes.buttonSize)
                .clip(AppTheme.shapes.button)
                .clickable(onClick = onClick)
                .background(AppTheme.colors.buttonBackground),
        ) {
            content()
        }
        // The badge is aligned TopEnd in the outer Box. Padding is applied only at the start, so
        // the top-end corner matches the square's top-right corner.
        AnimatedBadge(
            badge,
            Modifier.align(Alignment.TopEnd),
            fadeIn(defaultAnimationSpec()) + scaleIn(defaultAnimationSpec()),
            fadeOut(defaultAnimationSpec()) + scaleOut(defaultAnimationSpec()),
            BadgeAppearance.Default,
        )
    }
}

@Composable
private fun BoxScope.chartSettingsButtonText(text: String) {
    // The line height equals the 14sp font size, so no extra line spacing pushes the label off
    // centre. maxLines keeps labels such as "15s" on one line.
    val textSize = 14.sp
    Text(
        text = text,
        modifier = Modifier.align(Alignment.Center),
        fontSize = textSize,
        fontWeight = FontWeight.Medium,
        lineHeight = textSize,
        maxLines = 1,
    )
}

/**
 * Shares the chartSettingsButton frame and badge. It draws the resource centred and tinted with
 * the theme icon colour.
 */
@Composable
private fun iconButton(
    tag: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: BadgeState.Dot? = null,
) {
    chartSettingsButton(tag, onClick, modifier, badge) {
        IconImage(
            painterResource(iconRes),
            Modifier.align(Alignment.Center),
            tintColorFilter(AppTheme.colors.icon),
        )
    }
}

@Composable
private fun focusModeButtonContent(onEvent: (ChartEvent) -> Unit) {
    // The flag is read during composition and captured by the click lambda. A tap therefore sends
    // the value from the last composition, not a value read at tap time.
    val focusModeFlag = currentFocusModeFlag()
    iconButton(
        tag = "FocusModeButton",
        iconRes = R.drawable.ic_focus_mode,
        onClick = { onFocusModeToggle(onEvent, focusModeFlag) },
        modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
    )
}

@Composable
private fun dorveMexButtonContent(onEvent: (ChartEvent) -> Unit) {
    iconButton(
        tag = "DorveMexButton",
        iconRes = R.drawable.ic_chart_trading_signals,
        onClick = { onDorveMexClick(onEvent) },
        modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
    )
}

@Composable
private fun calendarButtonContent(onEvent: (ChartEvent) -> Unit) {
    iconButton(
        tag = "CalendarButton",
        iconRes = R.drawable.ic_calendar,
        onClick = { onCalendarClick(onEvent) },
        modifier = Modifier.padding(start = AppTheme.spacing.buttonSpacing),
    )
}

// Event handlers
private fun onChartTypeClick(onEvent: (ChartEvent) -> Unit) {
    // These handlers are plain functions. Each one only wraps one ChartEvent and passes it to
    // onEvent.
    onEvent(ChartEvent.ChartTypeClick)
}

private fun onTimeFrameClick(onEvent: (ChartEvent) -> Unit) {
    onEvent(ChartEvent.TimeFrameClick)
}

private fun onIndicatorsClick(onEvent: (ChartEvent) -> Unit) {
    onEvent(ChartEvent.IndicatorClick)
}

private fun onDrawingToolsClick(onEvent: (ChartEvent) -> Unit) {
    onEvent(ChartEvent.DrawingToolsClick)
}

private fun onDorveMexClick(onEvent: (ChartEvent) -> Unit) {
    onEvent(ChartEvent.DorveMexClick)
}

private fun onCalendarClick(onEvent: (ChartEvent) -> Unit) {
    onEvent(ChartEvent.CalendarClick)
}

private fun onFocusModeToggle(onEvent: (ChartEvent) -> Unit, enabled: Boolean) {
    // FocusModeClick is the only event that carries data: the captured flag.
    onEvent(ChartEvent.FocusModeClick(enabled))
}

@Composable
private fun chartSettingsPanelWithViewModel(modifier: Modifier, horizontalArrangement: Arrangement.Horizontal) {
    // The view model is resolved through Koin. The state delegate recomposes the panel whenever
    // the Orbit state changes.
    val viewModel = koinViewModel<ChartSettingsPanelViewModel>()
    val state by viewModel.collectAsState()
    // Each tap opens what the chart settings presenter opens for it; focus mode turns the screen.
    val presenter = remember { ScreenComponentProvider.requireValue().chartSettingsPresenter() }
    // Each side-effect event calls the matching presenter method. DorveMexClick maps to
    // onSignalsClick. FocusModeClick builds a new toggle from connectionManager2 for every event
    // and passes it event.isPortraitOrientation. This path requires the main component to be a
    // TradingComponent, because the cast throws otherwise.
    viewModel.collectSideEffect { event ->
        when (event) {
            ChartEvent.ChartTypeClick -> presenter.onChartTypeClick()
            ChartEvent.TimeFrameClick -> presenter.onTimeFrameClick()
            ChartEvent.IndicatorClick -> presenter.onIndicatorsClick()
            ChartEvent.DrawingToolsClick -> presenter.onDrawingToolsClick()
            ChartEvent.DorveMexClick -> presenter.onSignalsClick()
            ChartEvent.CalendarClick -> presenter.onCalendarClick()
            is ChartEvent.FocusModeClick -> ScreenFactory.createFocusModeToggle(
                (MainComponentProvider.requireValue() as TradingComponent).graph.connectionManager2,
            ).onOrientationChanged(event.isPortraitOrientation)
        }
    }
    // The raw Orbit state is mapped to UI state on each recomposition. Taps flow back through
    // handleIntent, which closes the loop with the side-effect handler above.
    chartSettingsPanelContent(
        state = viewModel.uiStateMapper.map(state),
        onEvent = viewModel::handleIntent,
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
    )
}

@Composable
fun ChartSettingsPanel(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // First lambda is shown in previews, second one is backed by the view model
    PreviewOrContent(
        {
            // The preview branch uses only fixed state, so it never touches Koin or the component
            // providers.
            chartSettingsPanelPreviewContent(modifier, horizontalArrangement)
        },
        {
            chartSettingsPanelWithViewModel(modifier, horizontalArrangement)
        },
    )
}
