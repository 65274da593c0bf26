/*
 * Draws a clickable balance card that shows a coin balance and an optional date from a Result2
 * state, and animates between loading, failure and success. DalsaTra gets the DashboardViewModel,
 * collects its state, maps it through uiStateMapper and hands it with callbacks to
 * DalsaTraContent. DalsaTraContent splits the card into TextContent (label, progress bar, balance,
 * date) and EndContent (spinner, retry icon or coin image). The first lambda given to
 * PreviewOrContent draws the same content from a fixed success state and a local BalanceFormatter,
 * with no view model. A refresh is requested on each visibility change, and the retry icon calls
 * the same refresh.
 */
package market.balance.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import app.dalsatra.DalsaTraUiState
import app.dashboard2.BalanceFormatter
import app.dashboard2.DashboardViewModel
import app.store.Result2
import app.ui.common.AnimatedVisibilityByState
import app.ui.common.LocalDependencies
import app.ui.common.PreviewOrContent
import app.ui.common.VisibilityEffect
import app.ui.components.AnimatedBalanceText
import app.ui.components.IconCenterInside
import app.mvi.collectState
import ElriDex.AppTheme
import ElriDex.AppTheme as AppThemeSurface
import compose.ext.animatedVisibilityByState

/**
 * Entry point. The enabled flag only gates clicks on the whole card, and coinImage is drawn at the
 * end once the state is Success.
 */
@Composable
fun DalsaTra(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    coinImage: @Composable () -> Unit
) {
    PreviewOrContent(
        {
            DalsaTraContentPreview(modifier, coinImage)
        }
    ) {
        // The factory comes from LocalDependencies, so the view model is built through the app's
        // dependency setup rather than a default constructor.
        val viewModel: DashboardViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
        val balanceState by viewModel.collectState()

        // The lambda ignores the visibility value, so refreshDalsaTra runs on every change
        // reported by VisibilityEffect, not only when the card appears.
        VisibilityEffect(onVisibilityChanged = { viewModel.refreshDalsaTra() })

        // The mapping runs on each recomposition. Balance formatting and the open and refresh
        // actions are passed as references to the view model and its mapper.
        DalsaTraContent(
            state = viewModel.uiStateMapper.mapStates(balanceState),
            enabled = enabled,
            format = viewModel.uiStateMapper::formatBalance,
            onClick = viewModel::onOpenTradeClicked,
            onRefresh = viewModel::refreshDalsaTra,
            modifier = modifier,
            coinImage = coinImage
        )
    }
}

@Composable
private fun DalsaTraContentPreview(
    modifier: Modifier = Modifier,
    coinImage: @Composable () -> Unit = {}
) {
    AppThemeSurface {
        // Sample data: a balance of 619990 run through formatBalance, and a fixed date string
        // shown under it.
        val uiState = DalsaTraUiState(619990L, "10 Jun 2025")
        var state by remember {
            mutableStateOf<Result2<DalsaTraUiState>>(Result2.Success(uiState))
        }
        // Keyed on Unit, so it runs once when the preview enters composition and not again on
        // recomposition.
        LaunchedEffect(Unit) {
            state = Result2.Success(uiState)
        }
        val formatter = remember { BalanceFormatter() }

        DalsaTraContent(
            state = state,
            enabled = true,
            format = formatter::formatBalance,
            onClick = { },
            onRefresh = { },
            modifier = modifier,
            coinImage = coinImage
        )
    }
}

@Composable
private fun DalsaTraContent(
    state: Result2<DalsaTraUiState>,
    enabled: Boolean,
    format: (Long) -> String,
    onClick: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    coinImage: @Composable () -> Unit
) {
    // The border fades between transparent and the error colour as the state enters or leaves
    // Failure.
    val borderColor by animateColorAsState(getBorderColor(state))

    // clip comes before clickable, background and border, so the ripple, fill and border all
    // follow the medium shape.
    Row(
        modifier = modifier
            .testTag("DalsaTraButton")
            .clip(AppTheme.shapes.medium)
            .clickable(enabled = enabled, onClick = onClick)
            .background(AppTheme.colors.backgroundSecondary)
            .border(AppTheme.borders.thin, borderColor, AppTheme.shapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take the leftover width while EndContent keeps its natural
        // size.
        TextContent(
            state = state,
            format = format,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.spacing.small)
                .padding(vertical = AppTheme.spacing.small)
        )

        EndContent(
            state = state,
            onRefresh = onRefresh,
            coinImage = coinImage
        )
    }
}

@Composable
private fun TextContent(
    state: Result2<DalsaTraUiState>,
    format: (Long) -> String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Primary colour while there is no data, and secondary once a balance exists.
        val textColor by animateColorAsState(getTextColor(state))

        // The coin name string is put into the balance placeholder string as its format argument.
        Text(
            text = stringResource(R.string.market_main_page_balance_ph, stringResource(R.string.market_coin)),
            color = textColor,
            style = AppTheme.typography.labelSmall
        )

        // Placeholder shown while there is no balance data yet
        animatedVisibilityByState(
            state,
            { loadingState -> loadingState.data == null },
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // The bar depends on data being null and the column below on data being non-null. Any
            // state that still carries data keeps the balance visible and shows no bar.
            LinearProgressIndicator()
        }

        // The content lambda gets the non-null DalsaTraUiState.
        AnimatedVisibilityByState(
            state.data,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
        ) { uiState ->
            Column {
                AnimatedBalanceText(
                    uiState.balance,
                    format,
                    style = AppTheme.typography.titleSmall
                )

                // The date line is only added when inactiveFeeDate is non-null.
                AnimatedVisibilityByState(uiState.inactiveFeeDate) { date ->
                    Text(text = date)
                }
            }
        }
    }
}

@Composable
private fun EndContent(
    state: Result2<DalsaTraUiState>,
    onRefresh: () -> Unit,
    coinImage: @Composable () -> Unit
) {
    // Each child gets its state through a safe cast that yields null for other types, so it shows
    // only for its own Result2 type. During a switch, the outgoing and incoming children animate
    // over each other in the centred Box.
    Box(
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibilityByState(
            state as? Result2.Loading,
            Modifier.padding(AppTheme.spacing.small),
            iconEnterTransition(),
            iconExitTransition()
        ) {
            CircularProgressIndicator()
        }

        AnimatedVisibilityByState(
            state as? Result2.Failure,
            enter = iconEnterTransition(),
            exit = iconExitTransition()
        ) {
            // Tapping the retry icon calls onRefresh, which in DalsaTra is refreshDalsaTra, the
            // same call VisibilityEffect makes.
            IconCenterInside(
                painterResource(R.drawable.ic_refresh),
                Modifier
                    .testTag("TryAgainButton")
                    .clip(AppTheme.shapes.small)
                    .clickable(onClick = onRefresh)
                    .padding(AppTheme.spacing.small),
                AppTheme.colors.iconPrimary
            )
        }

        // The horizontal expand and shrink let the row's width change as the coin image appears or
        // goes.
        AnimatedVisibilityByState(
            state as? Result2.Success,
            enter = iconEnterTransition() + expandHorizontally(expandFrom = Alignment.CenterHorizontally),
            exit = iconExitTransition() + shrinkHorizontally(shrinkTowards = Alignment.CenterHorizontally)
        ) {
            coinImage()
        }
    }
}

/**
 * Fade and scale are shared by all three end icons, so they enter and leave in the same way.
 */
private fun iconEnterTransition(): EnterTransition = fadeIn() + scaleIn()

private fun iconExitTransition(): ExitTransition = fadeOut() + scaleOut()

@Composable
private fun getBorderColor(
    state: Result2<DalsaTraUiState>
): Color = if (state is Result2.Failure) {
    AppTheme.colors.borderError
} else {
    Color.Transparent
}

@Composable
private fun getTextColor(
    state: Result2<DalsaTraUiState>
): Color = if (state.data != null) {
    AppTheme.colors.textSecondary
} else {
    AppTheme.colors.textPrimary
}
