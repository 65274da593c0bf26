/*
 * Renders a tappable cashback row whose look is driven entirely by a Result2<CashbackItemUiState>.
 * CashbackItem gets the view model from Koin, collects its state, requests a refresh on foreground
 * changes and hands the mapped result, formatters and click callbacks to CashbackItemContent. That
 * composable lays out an icon, a text column, two badge slots and an end slot. Each part picks its
 * appearance from either the Result2 kind (Success, Loading, Failure) or the data subtype (Locked,
 * Today, Tomorrow). A preview path feeds the same content from a looping local state instead of
 * the view model.
 */
package cashback.item.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import cashback.item.CashbackItemUiState
import BravaRel.CashbackDashboardViewModel
import app.badge.BadgeState
import app.badge.BadgeItem
import app.datetime.CountdownFormatter
import app.store.Result2
import ElriDex.AppTheme
import app.ui.theme.AppTheme
import app.ui.components.AnimatedBalanceText
import app.ui.components.IconCenterInside
import app.ui.components.LoadingPlaceholder
import app.ui.components.Timer
import compose.ext.AmountFormatter
import compose.ext.AnimatedVisibilityByState
import compose.ext.animatedVisibilityByState
import compose.ext.ForegroundObserver
import compose.ext.PreviewOrContent
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Entry point for the row; callers only supply a modifier, everything else comes from the view
 * model.
 */
@Composable
fun CashbackItem(modifier: Modifier = Modifier) {
    // The first lambda is the preview and the second the real content; only the real content
    // touches Koin and the view model.
    PreviewOrContent(
        { CashbackItemContentPreview(modifier) }
    ) {
        val viewModel = koinViewModel<CashbackDashboardViewModel>()
        // Delegated state makes this composable recompose on each new orbit state emission.
        val state by viewModel.collectAsState()

        // The lambda ignores the foreground value it receives, so every callback from the observer
        // triggers updateCashbacks, not only a return to the foreground.
        ForegroundObserver(onForegroundChanged = { viewModel.updateCashbacks() })

        // The presenter maps the raw store state to the Result2<CashbackItemUiState> that all
        // the child composables branch on.
        CashbackItemContent(
            state = viewModel.uiStateMapper.observeUiState(state),
            currentTime = viewModel::getCurrentTimeMs,
            onFormatTime = viewModel.uiStateMapper::formatTime,
            onFormatBalance = viewModel.uiStateMapper::formatBalance,
            onClick = viewModel::onCashbackClick,
            onRetryClick = viewModel::updateCashbacks,
            modifier = modifier
        )
    }
}

/**
 * Stateless layout; all data and actions arrive as parameters, which lets the preview drive it
 * without a view model.
 */
@Composable
private fun CashbackItemContent(
    state: Result2<CashbackItemUiState>,
    currentTime: () -> Long,
    onFormatTime: (Long) -> String,
    onFormatBalance: (Long) -> String,
    onClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Animated so the border fades in and out when the state enters or leaves Failure, rather than
    // snapping.
    val borderColor by animateColorAsState(getBorderColor(state))

    // Clipping comes before clickable and background so the ripple and fill follow the rounded
    // shape; the border is applied last so it draws over the background.
    Row(
        modifier = modifier
            .testTag("CashbackButton")
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = onClick)
            .background(AppTheme.colors.backgroundSecondary)
            .border(AppTheme.borders.regular, borderColor, AppTheme.shapes.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows a lock for Locked data and a refresh glyph otherwise, on a circular icon
        // background.
        IconCenterInside(
            getIcon(state),
            Modifier
                .padding(start = AppTheme.spacing.medium)
                .padding(vertical = AppTheme.spacing.medium)
                .size(AppTheme.sizes.iconLarge)
                .background(AppTheme.colors.iconBackground, AppTheme.shapes.circle),
            AppTheme.colors.iconPrimary
        )
        // weight(1f) gives the text column all width left over after the icon, badges and end slot
        // take their own size.
        TextContent(
            state = state,
            currentTime = currentTime,
            onFormatTime = onFormatTime,
            onFormatBalance = onFormatBalance,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.spacing.large)
        )
        // Each safe cast yields null unless the badge is that subtype, so at most one of these two
        // slots shows, and switching badge type animates one out while the other comes in.
        BadgeAnimatedVisibility(state.data?.badge as? BadgeState.Count) { BadgeItem(it) }
        BadgeAnimatedVisibility(state.data?.badge as? BadgeState.New) { BadgeItem(it) }
        EndContent(
            state = state,
            onRetryClick = onRetryClick
        )
    }
}

/**
 * Design-time preview that reuses CashbackItemContent with local formatters and no-op clicks.
 */
@Composable
private fun CashbackItemContentPreview(modifier: Modifier = Modifier) {
    AppTheme {
        val context = LocalContext.current
        // remember keeps one formatter across recompositions of the preview.
        val countdownFormatter = remember { CountdownFormatter(context) }
        val locked = CashbackPreviewData.locked
        val available = CashbackPreviewData.available
        val tomorrow = CashbackPreviewData.tomorrow
        var state by remember {
            mutableStateOf<Result2<CashbackItemUiState>>(Result2.Success(tomorrow))
        }

        // Cycles through the preview states.
        LaunchedEffect(Unit) {
            // Runs for as long as the preview stays composed; one cycle takes 6 seconds: tomorrow
            // at start, locked at 2 s, available at 4 s, tomorrow again at 6 s.
            while (true) {
                delay(2_000)
                state = Result2.Success(locked)
                delay(2_000)
                state = Result2.Success(available)
                delay(2_000)
                state = Result2.Success(tomorrow)
            }
        }

        CashbackItemContent(
            state = state,
            currentTime = { System.currentTimeMillis() },
            onFormatTime = countdownFormatter::format,
            onFormatBalance = AmountFormatter::format,
            onClick = {},
            onRetryClick = {},
            modifier = modifier
        )
    }
}

/**
 * Text column whose lines appear and disappear independently, each keyed on its own predicate.
 */
@Composable
private fun TextContent(
    state: Result2<CashbackItemUiState>,
    currentTime: () -> Long,
    onFormatTime: (Long) -> String,
    onFormatBalance: (Long) -> String,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // The placeholder shows whenever the result carries no data, whatever its Result2 kind.
        animatedVisibilityByState(
            state,
            { loadingState -> loadingState.data == null },
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            LoadingPlaceholder()
        }

        // Text colour follows the Result2 kind, so a Loading or Failure result that still holds
        // data is dimmed.
        val textColor by animateColorAsState(getTextColor(state))

        // The plain cashback title appears only for Locked data.
        animatedVisibilityByState(
            state,
            { loadingState -> loadingState.data is CashbackItemUiState.Locked },
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            Text(
                text = stringResource(R.string.cashback),
                color = textColor,
                style = AppTheme.typography.bodyMedium
            )
        }

        // Keyed on state.data so the predicate tests the ui state directly; both checks are
        // is-checks, which fail for null.
        animatedVisibilityByState(
            state.data,
            { uiState -> uiState is CashbackItemUiState.Today || uiState is CashbackItemUiState.Tomorrow },
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) { data ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // requireNotNull relies on the content only being given a value that passed the
                // predicate above. fill = false lets the balance shrink to one line without
                // pushing the timer out.
                AnimatedBalanceText(
                    requireNotNull(data).balance,
                    onFormatBalance,
                    Modifier.weight(1f, fill = false),
                    maxLines = 1,
                    style = AppTheme.typography.bodyMedium
                )
                // The countdown appears only for Tomorrow data and ticks towards endTimeMs using
                // the injected clock.
                AnimatedVisibilityByState(
                    state.data as? CashbackItemUiState.Tomorrow,
                    enter = fadeIn() + scaleIn() + expandHorizontally(),
                    exit = fadeOut() + scaleOut() + shrinkHorizontally()
                ) { uiState ->
                    Timer(
                        uiState.endTimeMs,
                        currentTime,
                        onFormatTime,
                        color = AppTheme.colors.textAccent
                    )
                }
            }
        }

        // The description line is always present, so the row keeps a text line even while the
        // placeholder shows.
        Text(
            text = getDescription(state),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}

/**
 * Shared enter and exit for badge slots: they grow from and shrink towards the centre while fading
 * and scaling.
 */
@Composable
private fun <T> BadgeAnimatedVisibility(
    value: T?,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit
) {
    AnimatedVisibilityByState(
        value,
        enter = fadeIn() + scaleIn() + expandIn(expandFrom = Alignment.Center),
        exit = fadeOut() + scaleOut() + shrinkOut(shrinkTowards = Alignment.Center),
        content = content
    )
}

/**
 * Trailing slot chosen by Result2 kind: an arrow for Success, a spinner for Loading, a retry
 * button for Failure, and nothing for any other subclass.
 */
@Composable
private fun EndContent(
    state: Result2<CashbackItemUiState>,
    onRetryClick: () -> Unit
) {
    // Animates only when the kind of state changes, not on every data update.
    AnimatedContent(
        targetState = state::class,
        transitionSpec = {
            fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
        },
        contentAlignment = Alignment.Center
    ) { stateClass ->
        when (stateClass) {
            Result2.Success::class -> IconCenterInside(
                painterResource(R.drawable.ic_move_right),
                Modifier
                    .padding(AppTheme.spacing.medium)
                    .size(AppTheme.sizes.iconSmall),
                AppTheme.colors.iconSecondary
            )

            Result2.Loading::class -> CircularProgressIndicator(
                modifier = Modifier
                    .padding(AppTheme.spacing.medium)
                    .size(AppTheme.sizes.iconSmall)
                    .padding(AppTheme.spacing.extraSmall),
                color = AppTheme.colors.accent,
                strokeWidth = AppTheme.borders.progress
            )

            // This clickable sits inside the row's clickable, so a tap here goes to onRetryClick
            // and does not also fire the row's onClick.
            Result2.Failure::class -> IconCenterInside(
                painterResource(R.drawable.ic_refresh),
                Modifier
                    .testTag("TryAgainButton")
                    .clip(AppTheme.shapes.circle)
                    .clickable(onClick = onRetryClick)
                    .padding(AppTheme.spacing.medium),
                AppTheme.colors.iconPrimary
            )

            else -> Unit
        }
    }
}

/**
 * Transparent for non-failure states gives animateColorAsState a colour to fade from and to.
 */
@Composable
private fun getBorderColor(state: Result2<CashbackItemUiState>): Color =
    if (state is Result2.Failure) AppTheme.colors.error else Color.Transparent

/**
 * Null data, Today and Tomorrow all get the refresh icon; only Locked gets the lock.
 */
@Composable
private fun getIcon(state: Result2<CashbackItemUiState>): Painter =
    painterResource(if (state.data is CashbackItemUiState.Locked) R.drawable.ic_lock else R.drawable.ic_refresh)

/**
 * Only Success gets primary text colour, even when Loading or Failure still carry data.
 */
@Composable
private fun getTextColor(state: Result2<CashbackItemUiState>): Color =
    if (state is Result2.Success) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary

/**
 * Locked inserts its cashbackPercent into the string. Tomorrow has its own text, and everything
 * else, including null data and Today, falls back to the today text.
 */
@Composable
private fun getDescription(state: Result2<CashbackItemUiState>): String =
    when (val uiState = state.data) {
        is CashbackItemUiState.Locked -> stringResource(R.string.cashback_gold_get_daily, uiState.cashbackPercent)
        is CashbackItemUiState.Tomorrow -> stringResource(R.string.dashboard_cashback_text_tomorrow)
        else -> stringResource(R.string.dashboard_cashback_text_today)
    }
