/*
 * Builds the lottery screen in Jetpack Compose. LotteryUiScreen gets LotteryViewModel through the
 * factory in LocalViewModelFactoryProvider and collects its Orbit state and side effects. When
 * LoadingContent hands over a success value, the screen maps it to a LotteryUiState with
 * viewModel.mapper and passes it to LotteryContent. LotteryContent keeps no state except scroll
 * position and confetti playback. It lays out a scrolling column of sections and hands each user
 * action to a lambda that ends in a view-model method. Confetti is drawn over the column while the
 * state asks for it, and the view model is told when one play has finished.
 */
package app.lottery.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow2.LotteryViewModel
import app.text.styling.AppResources
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.LoadingContent
import app.ui.components.ToolbarScreen
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R
import compose.ext.AnimatedVisibilityByState
import compose.ext.LocalViewModelFactoryProvider
import composables.PermissionRequest
import ext.fadingEdges
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import snackbar.showError
import ElriDex.AppTheme
import app.lottery.ui.LotteryUiEvent
import app.lottery.ui.LotteryUiState
import utils.openUrl

/**
 * Полноэкранный Compose-экран лотереи.
 *
 * Получает состояние из [LotteryViewModel], показывает его через [LotteryContent]
 * и подписывается на [LotteryUiEvent] для SnackBar.
 */
@Composable
fun LotteryUiScreen() {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes. The factory comes from a composition local, so
    // dependencies are supplied higher in the tree.
    val viewModel: LotteryViewModel = viewModel(factory = LocalViewModelFactoryProvider.current.factory)
    // This is a delegated read, so each new state from the Orbit container recomposes the screen.
    val state by viewModel.collectAsState()
    // The host View is captured because the error snackbar is shown through the showError
    // extension on this View.
    val v = LocalView.current

    // Одноразовые события экрана.
    viewModel.collectSideEffect { event ->
        when (event) {
            is LotteryUiEvent.ShowErrorSnackbar -> v.showError(event.textRes)
        }
    }
    // The permission outcome is not passed on. The view model only learns that a result arrived.
    PermissionRequest(onResult = { viewModel.onPermissionResult() })

    ToolbarScreen(
        AppResources.resSource(R.string.lottery_header),
        Modifier.testTag("LotteryRoot"),
    ) {
        // LocalContext can only be read during composition, so the context is captured here and
        // used later inside the video click lambda.
        val context = LocalContext.current
        // The trailing lambda maps its value with viewModel.mapper each time it composes.
        // currentTime and the formatters are passed as function references, so children call them
        // only when they need a value. A video click notifies the view model first, then opens the
        // URL.
        LoadingContent(state, {}, Modifier.fillMaxSize()) { successState ->
            LotteryContent(
                state = viewModel.mapper.toViewState(successState),
                currentTime = viewModel::currentTime,
                dateFormatter = viewModel.mapper::formatTime,
                periodFormatter = viewModel.mapper::formatTurnover,
                onActionClick = viewModel::onActionClick,
                onVideoClick = { videoUrl ->
                    viewModel.onVideoClick()
                    openUrl(context, videoUrl)
                },
                onTicketClick = viewModel::onTicketClick,
                onShowAllClick = viewModel::onShowAllTicketsClick,
                onHowItWorksClick = viewModel::onHowItWorksClick,
                onRulesClick = viewModel::onRulesClick,
                onAllAboutClick = viewModel::onAllAboutLink,
                onAnimationFinished = viewModel::onJoinAnimationShown,
            )
        }
    }
}

@Composable
private fun LotteryContent(
    state: LotteryUiState,
    currentTime: () -> Long,
    dateFormatter: (Long) -> String,
    periodFormatter: (Long, Long) -> String,
    onActionClick: (LotteryUiState.ButtonState) -> Unit,
    onVideoClick: (String) -> Unit,
    onTicketClick: (Int) -> Unit,
    onShowAllClick: () -> Unit,
    onHowItWorksClick: () -> Unit,
    onRulesClick: () -> Unit,
    onAllAboutClick: () -> Unit,
    onAnimationFinished: () -> Unit,
) {
    // The confetti overlay is a child of this same scrolling Box, so it scrolls together with the
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .fadingEdges(AppTheme.dimens.contentPadding, AppTheme.colors.background)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = AppTheme.dimens.contentPadding),
        ) {
            LotteryHeader(
                state.header,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.contentPadding),
            )
            // The action button sits below the header with sectionSpacing above it. The draw and
            // timer sections below use the smaller itemSpacing.
            AnimatedVisibilityByState(state.buttonState) { buttonState ->
                ActionButton(
                    buttonState,
                    onActionClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.contentPadding)
                        .padding(top = AppTheme.dimens.sectionSpacing),
                )
            }
            AnimatedVisibilityByState(state.prizeDraw) { lotteryPrizeDrawVO ->
                LotteryPrizeDraw(
                    lotteryPrizeDrawVO,
                    onVideoClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.contentPadding)
                        .padding(top = AppTheme.dimens.itemSpacing),
                )
            }
            // The timer receives currentTime as a function, not a value, so it can read the clock
            // whenever it redraws without this screen recomposing.
            AnimatedVisibilityByState(state.timer) { lotteryTimerVO ->
                LotteryTimer(
                    lotteryTimerVO,
                    currentTime,
                    dateFormatter,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.contentPadding)
                        .padding(top = AppTheme.dimens.itemSpacing),
                )
            }
            TicketsInfo(state, periodFormatter, onTicketClick, onShowAllClick)
            TextHeader(stringResource(R.string.rewards))
            // Prizes span the full width without horizontal padding, unlike the sections around
            // them.
            LotteryPrizes(state.prizes, Modifier.fillMaxWidth())
            TextHeader(stringResource(R.string.dates))
            LotteryDates(
                state.dates,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.contentPadding),
            )
            BottomButtons(onHowItWorksClick, onRulesClick, onAllAboutClick)
        }
        // The overlay exists only while isConfettiVisible is true. When the flag turns false, the
        // composition, progress and effect below leave composition, so a later true value starts
        // playback from zero.
        if (state.isConfettiVisible) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
            // With default arguments this plays once and stops at 1f. It is not passed to
            // LottieAnimation, which runs its own playback, so here it only serves to detect the
            // end.
            val progress by animateLottieCompositionAsState(composition)
            LottieAnimation(
                composition = composition,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.lottery_anim_padding)),
                renderMode = RenderMode.HARDWARE,
            )
            // Анимация доиграла до конца.
            val isFinished = progress == 1f
            // Keyed on isFinished, the effect relaunches only when the flag flips.
            // onAnimationFinished therefore runs once per play, however often the screen
            // recomposes. The check inside skips the first launch, while the flag is still false.
            LaunchedEffect(isFinished) {
                if (isFinished) {
                    onAnimationFinished()
                }
            }
        }
    }
}

@Composable
private fun ActionButton(
    buttonState: LotteryUiState.ButtonState,
    onClick: (LotteryUiState.ButtonState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is used as an expression, so it must cover every ButtonState. LOADING gets an empty
    // label because isLoading is set for that state below.
    val textRes = when (buttonState) {
        LotteryUiState.ButtonState.JOIN -> R.string.event_button_join_for_free
        LotteryUiState.ButtonState.LOADING -> R.string.empty_string
        LotteryUiState.ButtonState.GET_TICKETS -> R.string.lottery_get_tickets_button
        LotteryUiState.ButtonState.SEE_RESULTS -> R.string.lottery_see_results_button
    }
    // The whole buttonState goes back to onClick, so the view model decides what JOIN, GET_TICKETS
    // or SEE_RESULTS does.
    CustomButton(
        "MainActionButton",
        ButtonStyle.Primary,
        ComponentSize.Small,
        { onClick(buttonState) },
        modifier,
        isLoading = buttonState == LotteryUiState.ButtonState.LOADING,
    ) {
        Text(text = stringResource(textRes))
    }
}

/**
 * This groups the ticket list, the ticket being activated and the Show all button. As a
 * ColumnScope extension, its AnimatedVisibility call resolves to the column overload, which
 * expands and shrinks vertically by default. periodFormatter is used only by the activating
 * ticket.
 */
@Composable
private fun ColumnScope.TicketsInfo(
    state: LotteryUiState,
    periodFormatter: (Long, Long) -> String,
    onTicketClick: (Int) -> Unit,
    onShowAllClick: () -> Unit,
) {
    AnimatedVisibilityByState(state.ticketsInfo) { raltaRoInfoVO ->
        RaltaRoInfo(
            raltaRoInfoVO,
            onTicketClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.contentPadding)
                .padding(top = AppTheme.dimens.sectionSpacing),
        )
    }
    AnimatedVisibilityByState(state.activatingTicket) { activatingLotteryTicketVO ->
        ActivatingLotteryTicket(
            activatingLotteryTicketVO,
            periodFormatter,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.contentPadding)
                .padding(top = AppTheme.dimens.sectionSpacing),
        )
    }
    // This section's visibility comes from a plain Boolean, unlike the two sections above, which
    // are driven by their own state values.
    AnimatedVisibility(state.isShowAllVisible) {
        CustomButton(
            "ShowAllButton",
            ButtonStyle.Secondary,
            ComponentSize.Small,
            onShowAllClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.contentPadding)
                .padding(top = AppTheme.dimens.sectionSpacing),
        ) {
            Text(text = stringResource(R.string.lottery_show_all_button))
        }
    }
}

@Composable
private fun TextHeader(text: String) {
    // The bottom padding equals contentPadding and the top uses itemSpacing, so section titles sit
    // closer to the content below them than to the section above.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .padding(top = AppTheme.dimens.itemSpacing, bottom = AppTheme.dimens.contentPadding),
        style = AppTheme.typography.title,
    )
}

/**
 * Three secondary buttons appear in a fixed order, and each passes its click straight to its
 * callback. The first has itemSpacing above it and the other two have sectionSpacing.
 */
@Composable
private fun BottomButtons(
    onHowItWorksClick: () -> Unit,
    onRulesClick: () -> Unit,
    onAllAboutClick: () -> Unit,
) {
    CustomButton(
        "InfoButton",
        ButtonStyle.Secondary,
        ComponentSize.Small,
        onHowItWorksClick,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .padding(top = AppTheme.dimens.itemSpacing),
    ) {
        Text(text = stringResource(R.string.lottery_how_it_works_button))
    }
    CustomButton(
        "RulesButton",
        ButtonStyle.Secondary,
        ComponentSize.Small,
        onRulesClick,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .padding(top = AppTheme.dimens.sectionSpacing),
    ) {
        Text(text = stringResource(R.string.lottery_rules_button))
    }
    // This button has its own tag, separate from the "InfoButton" tag of the first button.
    CustomButton(
        "AboutButton",
        ButtonStyle.Secondary,
        ComponentSize.Small,
        onAllAboutClick,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.contentPadding)
            .padding(top = AppTheme.dimens.sectionSpacing),
    ) {
        Text(text = stringResource(R.string.lottery_about_button))
    }
}
