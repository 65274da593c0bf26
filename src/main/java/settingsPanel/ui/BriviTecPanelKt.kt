/*
 * Renders a trading panel with an investment-amount button, an expiration button and a read-only
 * counter button, all driven by a BriviTecPanelUiState. BriviTecPanel either shows a static
 * preview or collects TradingPanelViewModel state, maps it through uiStateMapper and passes it
 * down with two formatter functions and an intent callback. BriviTecPanelContent picks a portrait
 * row or a landscape column, and both animate the expiration and counter buttons in and out as the
 * state changes. Clicks go back to the view model as PanelEvent values through onIntent.
 */
package settingsPanel.ui

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import common.AnimatedVisibilityByState
import common.LocalAppComponent
import compose.ext.MoneyFormatter
import common.PreviewOrContent
import common.animateLongAsState
import common.defaultTween
import common.isLandscape
import common.isPortrait
import common.numberTween
import app.ui.components.EqualWidthRow
import java.util.Date
import org.orbitmvi.orbit.compose.collectAsState
import app.brivitec.PanelEvent
import app.brivitec.BriviTecPanelUiState
import app.brivitec.BriviTecPanelUiState.ExpirationMode
import app.brivitec.BriviTecPanelUiState.Investment
import panelstate.isExpirationVisible
import panelstate.isRftCountVisible
import panelstate.visibleItemCount
import ElriDex.AppTheme
import theme.AppThemeProvider
import trading.panel.TradingPanelViewModel

/**
 * Builds the expiration button text. A Time label is formatted from timeMs and cached until timeMs
 * changes. A Blitz label is the fixed number 5 followed by the localized seconds unit, rebuilt
 * only when that unit string changes.
 */
@Composable
private fun mapLabel(
    expiration: ExpirationMode,
    formatExpirationTime: (Long) -> String
): String = when (expiration) {
    is ExpirationMode.Time -> remember(expiration.timeMs) {
        formatExpirationTime(expiration.timeMs)
    }

    is ExpirationMode.Blitz -> {
        val seconds = stringResource(R.string.sec)
        remember(seconds) { String.format("%d %s", 5, seconds) }
    }
}

/**
 * getQuantityString chooses the plural form from rftCount under the current locale's plural rules
 * and puts rftCount's text into the format argument. In English, for example, 1 picks the "one"
 * form and 9 picks the "other" form.
 */
private fun Context.formatTradesCounter(rftCount: Int): String {
    return resources.getQuantityString(
        R.plurals.trades_counter_slash_left,
        rftCount,
        rftCount.toString()
    )
}

@Composable
fun BriviTecPanel(
    modifier: Modifier = Modifier
) {
    // The preview branch needs no view model. The content branch gets the view model from the app
    // component's factory and maps its collected state on every recomposition before handing it to
    // the shared content.
    PreviewOrContent(
        preview = {
            BriviTecPanelContentPreview(modifier)
        },
        content = {
            val viewModel = viewModel<TradingPanelViewModel>(
                factory = LocalAppComponent.current.viewModelFactory
            )
            val panelState by viewModel.collectAsState()
            BriviTecPanelContent(
                tradeState = viewModel.uiStateMapper.toViewModel(panelState),
                formatInvestmentAmount = viewModel.uiStateMapper::formatInvestment,
                formatExpirationTime = viewModel.uiStateMapper::formatExpiration,
                onIntent = viewModel::handleIntent,
                modifier = modifier
            )
        }
    )
}

@Composable
private fun BriviTecPanelContent(
    tradeState: BriviTecPanelUiState,
    formatInvestmentAmount: (Long) -> String,
    formatExpirationTime: (Long) -> String,
    onIntent: (PanelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only one layout is composed, chosen by the current orientation checks. The same state and
    // callbacks go to whichever layout is shown.
    if (isPortrait()) {
        BriviTecPanelPortrait(
            tradeState = tradeState,
            formatInvestmentAmount = formatInvestmentAmount,
            formatExpirationTime = formatExpirationTime,
            onIntent = onIntent,
            modifier = modifier
        )
    } else if (isLandscape()) {
        BriviTecPanelLandscape(
            tradeState = tradeState,
            formatInvestmentAmount = formatInvestmentAmount,
            formatExpirationTime = formatExpirationTime,
            onIntent = onIntent,
            modifier = modifier
        )
    }
}

@Composable
private fun BriviTecPanelPortrait(
    tradeState: BriviTecPanelUiState,
    formatInvestmentAmount: (Long) -> String,
    formatExpirationTime: (Long) -> String,
    onIntent: (PanelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // EqualWidthRow gives each child an itemWidth based on visibleItemCount. Each button's width
    // is animated toward that value so a change in count resizes the buttons smoothly rather than
    // jumping.
    EqualWidthRow(
        count = tradeState.visibleItemCount,
        modifier = modifier,
        spacing = AppTheme.paddings.medium
    ) { itemWidth ->
        val widthSpec = defaultTween<Dp>()
        val fadeSpec = defaultTween<Float>()
        // The investment button is always present here, so its width just follows itemWidth. For
        // example, itemWidth grows when another item is counted out.
        val investmentWidth by animateDpAsState(itemWidth, widthSpec)
        InvestmentPanelButton(
            investment = tradeState.investment,
            formatInvestmentAmount = formatInvestmentAmount,
            onIntent = onIntent,
            modifier = Modifier.width(investmentWidth)
        )
        // The spacer before the expiration button shrinks together with that button. When it is
        // hidden, no leftover gap remains beside the investment button.
        AnimatedSpacer(tradeState.isExpirationVisible, AppTheme.paddings.medium, widthSpec)
        // Hidden buttons shrink to zero width so the visible ones keep their place
        val expirationWidth by animateDpAsState(
            if (tradeState.isExpirationVisible) itemWidth else 0.dp,
            widthSpec
        )
        // The fade runs inside a box whose width is animated separately. The content lambda gets
        // the value passed as state, which is the expiration mode to render.
        AnimatedVisibilityByState(
            state = tradeState.expiration,
            modifier = Modifier.width(expirationWidth),
            enter = fadeIn(fadeSpec),
            exit = fadeOut(fadeSpec)
        ) { expiration ->
            ExpirationPanelButton(
                expiration = expiration,
                formatExpirationTime = formatExpirationTime,
                onIntent = onIntent,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Uses the same shrink-with-button pattern as the expiration spacer, keyed on the
        // counter's visibility.
        AnimatedSpacer(tradeState.isRftCountVisible, AppTheme.paddings.medium, widthSpec)
        val rftCountWidth by animateDpAsState(
            if (tradeState.isRftCountVisible) itemWidth else 0.dp,
            widthSpec
        )
        AnimatedVisibilityByState(
            state = tradeState.rftCount,
            modifier = Modifier.width(rftCountWidth),
            enter = fadeIn(fadeSpec),
            exit = fadeOut(fadeSpec)
        ) { rftCount ->
            RftCountPanelButton(
                rftCount = rftCount,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun BriviTecPanelLandscape(
    tradeState: BriviTecPanelUiState,
    formatInvestmentAmount: (Long) -> String,
    formatExpirationTime: (Long) -> String,
    onIntent: (PanelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // In landscape the buttons stack vertically. Hiding one collapses its height with
    // shrinkVertically instead of animating widths.
    Column(modifier = modifier) {
        val sizeSpec = defaultTween<IntSize>()
        val fadeSpec = defaultTween<Float>()
        InvestmentPanelButton(
            investment = tradeState.investment,
            formatInvestmentAmount = formatInvestmentAmount,
            onIntent = onIntent,
            modifier = Modifier.fillMaxWidth()
        )
        // The top padding sits inside the animated content, so the gap above each optional button
        // collapses along with it.
        AnimatedVisibilityByState(
            state = tradeState.expiration,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(fadeSpec) + expandVertically(sizeSpec),
            exit = fadeOut(fadeSpec) + shrinkVertically(sizeSpec)
        ) { expiration ->
            ExpirationPanelButton(
                expiration = expiration,
                formatExpirationTime = formatExpirationTime,
                onIntent = onIntent,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.paddings.medium)
            )
        }
        AnimatedVisibilityByState(
            state = tradeState.rftCount,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(fadeSpec) + expandVertically(sizeSpec),
            exit = fadeOut(fadeSpec) + shrinkVertically(sizeSpec)
        ) { rftCount ->
            RftCountPanelButton(
                rftCount = rftCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.paddings.medium)
            )
        }
    }
}

// Spacer whose width animates down to zero while it is hidden
@Composable
private fun AnimatedSpacer(
    visible: Boolean,
    width: Dp,
    animationSpec: AnimationSpec<Dp>
) {
    // Both the target width and the zero target use the caller's spec. The spacer therefore moves
    // in step with the neighbouring button's width animation when given the same spec.
    val spacerWidth by animateDpAsState(if (visible) width else 0.dp, animationSpec)
    Spacer(modifier = Modifier.width(spacerWidth))
}

@Composable
private fun ExpirationPanelButton(
    expiration: ExpirationMode,
    formatExpirationTime: (Long) -> String,
    onIntent: (PanelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Whether the button can be pressed comes from the mode's isEnabled. When pressed, it sends
    // only ExpirationClick and does not pass the mode along.
    tradePanelButton(
        testTag = "ExpirationButton",
        title = stringResource(R.string.time),
        text = mapLabel(expiration, formatExpirationTime),
        onClick = {
            onIntent(PanelEvent.ExpirationClick)
        },
        modifier = modifier,
        enabled = expiration.isEnabled,
        content = {
            tradePanelTextLabel(it)
            Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
        }
    )
}

@Composable
private fun InvestmentPanelButton(
    investment: Investment,
    formatInvestmentAmount: (Long) -> String,
    onIntent: (PanelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Animates the amount in cents between values. The label counts through intermediate amounts,
    // for example from 100 up to 123 in the preview, instead of jumping.
    val amount by animateLongAsState(investment.cents, numberTween())
    val title = stringResource(R.string.amount)
    // The formatter runs once per distinct animated amount, not on every recomposition.
    val value = remember(amount) { formatInvestmentAmount(amount) }
    tradePanelButton(
        testTag = "InvestmentButton",
        title = title,
        text = value,
        onClick = {
            onIntent(PanelEvent.InvestmentClick)
        },
        modifier = modifier,
        enabled = investment.isEnabled
    )
}

@Composable
internal fun RftCountPanelButton(
    rftCount: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val title = stringResource(R.string.rft)
    // The counter text is cached per rftCount value. The context is read outside remember because
    // LocalContext can only be read during composition.
    val value = remember(rftCount) { context.formatTradesCounter(rftCount) }
    // Disabled with an empty click handler, so this button only displays the counter.
    tradePanelButton(
        testTag = "RftCountButton",
        title = title,
        text = value,
        onClick = {},
        modifier = modifier,
        enabled = false
    )
}

@Composable
private fun BriviTecPanelContentPreview(
    modifier: Modifier = Modifier
) {
    AppThemeProvider {
        // Uses fixed sample values and the current time so the preview can render without a view
        // model.
        val tradeState = BriviTecPanelUiState(
            investment = Investment(
                isEnabled = true,
                cents = 123L
            ),
            expiration = ExpirationMode.Time(
                isEnabled = true,
                timeMs = Date().time
            ),
            rftCount = 9,
        )
        // The expiration formatter ignores its input and returns a constant, so the preview label
        // does not depend on the clock.
        BriviTecPanelContent(
            tradeState = tradeState,
            formatInvestmentAmount = MoneyFormatter::formatBalance,
            formatExpirationTime = { "16:56" },
            onIntent = {},
            modifier = modifier
        )
    }
}
