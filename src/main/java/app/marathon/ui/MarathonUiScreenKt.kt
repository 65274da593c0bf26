/*
 * Compose screen for the marathon feature. It gets MarathonViewModel2 from the factory supplied
 * through LocalDependencies, collects its UI state and one-off events, and renders a scrollable
 * column with these sections: header, banner, action button, sprint list, score timer,
 * leaderboard, prizes, rules and terms. On each recomposition of the success branch, the view
 * model's mapper turns the success state into a MarathonUiState. The mapper's formatters and the
 * view-model methods are passed down as callbacks, so no child composable holds the view model.
 * When the screen becomes visible, it cancels a stage job, starts socket observation and starts
 * the countdown, in that order.
 */
package app.marathon.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.marathon.MarathonUiState
import app.marathon.UiEvent
import app.marathon2.MarathonViewModel2
import app.mvi.CollectUiEvents
import app.mvi.collectUiState
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.LoadingIndicator
import app.ui.components.ToolbarScreen
import stateui.StateContent
import app.ui.compose.AnimatedVisibilityByState
import app.ui.compose.LocalDependencies
import app.ui.compose.ScreenVisibilityEffect
import app.ui.compose.roundedBackground
import app.ui.snackbar.showSnackbar
import app.text.styling.AppResources.TextSource.String as UiText
import ElriDex.AppTheme
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R
import marathon.leaderboard.ui.LeaderboardNote
import marathon.leaderboard.ui.MarathonLeaderboard

@Composable
fun MarathonUiScreen() {
    // The factory comes from LocalDependencies rather than the default one, and viewModel()
    // returns the same instance across recompositions for the same owner.
    val viewModel: MarathonViewModel2 = viewModel(factory = LocalDependencies.current.viewModelFactory)
    // Delegating with by means every read of uiState subscribes this composable to state changes.
    val uiState by viewModel.collectUiState()

    // Read once during composition so the event handler below has a View to show snackbars on.
    val view = LocalView.current
    // Events are one-off messages, and only ShowErrorSnackbar is handled. Its string resource is
    // shown as a snackbar on the captured view.
    viewModel.CollectUiEvents { event ->
        when (event) {
            is UiEvent.ShowErrorSnackbar -> view.showSnackbar((event as UiEvent.ShowErrorSnackbar).textRes)
        }
    }

    // When visible is true, the running stage job is cancelled before the socket subscription
    // starts. When visible is false, nothing happens.
    val onSheetVisible: (Boolean) -> Unit = { visible ->
        if (visible) {
            viewModel.cancelStageJob()
            viewModel.observeSocketUpdates()
        }
    }
    // Reacts to the visibility flag, not to a dismissal: true starts the countdown, false does
    // nothing.
    val onDismiss: (Boolean) -> Unit = { visible ->
        if (visible) {
            viewModel.startCountdown()
        }
    }
    // Both handlers get the same flag. Becoming visible runs cancelStageJob, then
    // observeSocketUpdates, then startCountdown, and becoming hidden runs none of them.
    ScreenVisibilityEffect(
        onVisibilityChanged = { onSheetVisible(it); onDismiss(it) },
    )

    // Mirrors the mapped state's isLoading. Plain remember is used, so after a configuration
    // change it starts as false until the success branch sets it again.
    var showSheet by remember { mutableStateOf(false) }
    // rememberSaveable keeps this flag across configuration changes. It is passed as a
    // MutableState so the leaderboard can write it and the toolbar spinner can read it.
    val isLeaderboardLoading = rememberSaveable { mutableStateOf(false) }

    ToolbarScreen(
        UiText(stringResource(R.string.marathon_title_ph, stringResource(R.string.brand))),
        Modifier.testTag("MarathonRoot"),
        actions = {
            // The toolbar spinner is shown while either the screen or the leaderboard is loading
            LoadingIndicator(
                showSheet || isLeaderboardLoading.value,
                Modifier.padding(end = AppTheme.dimens.small),
            )
        },
    ) {
        // Only the success branch has content here, and the mapping runs again whenever this
        // lambda recomposes.
        StateContent(uiState, {}, Modifier.fillMaxSize()) { successState ->
            val state = viewModel.getUiStateMapper().buildViewState(successState)
            // Written during composition so the spinner in the toolbar's actions slot follows the
            // mapped loading flag.
            showSheet = state.isLoading
            // The function references are bound to this viewModel instance, and getUiStateMapper()
            // is called once for each reference.
            MarathonContent(
                state = state,
                isLeaderboardLoading = isLeaderboardLoading,
                getCurrentTime = viewModel::serverTime,
                getTimerString = viewModel.getUiStateMapper()::formatTimer,
                getButtonProgress = viewModel.getUiStateMapper()::formatScore,
                onButtonClick = viewModel::onButtonClick,
                onBannerClick = viewModel::openInfoSheetInternal,
                onTimerClick = viewModel::addPoints,
                onShowTopClick = viewModel::currentStageOpen,
                onTermsClick = viewModel::showStageInfo,
                onConfettiFinished = {},
            )
        }
    }
}

/**
 * Stateless layout of the marathon sections. Fields of state decide what is shown, and every user
 * action is forwarded through the supplied callbacks.
 */
@Composable
private fun MarathonContent(
    state: MarathonUiState,
    isLeaderboardLoading: MutableState<Boolean>,
    getCurrentTime: () -> Long,
    getTimerString: (Long) -> String,
    getButtonProgress: (Long) -> String,
    onButtonClick: (MarathonUiState.MarathonButtonState) -> Unit,
    onBannerClick: () -> Unit,
    onTimerClick: (Long) -> Unit,
    onShowTopClick: () -> Unit,
    onTermsClick: () -> Unit,
    onConfettiFinished: () -> Unit,
) {
    // The Box lets the confetti overlay draw over the column. Scrolling sits on the Box, so the
    // sections and the overlay scroll together.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .roundedBackground(AppTheme.dimens.screenDefault, AppTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = AppTheme.dimens.screenDefault),
        ) {
            // The header is composed in every case. It gets the clock and the formatter so it can
            // compute and format time itself.
            MarathonHeader(
                state.marathonHeaderVO,
                getCurrentTime,
                getTimerString,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.screenDefault),
            )
            AnimatedVisibilityByState(state.bannerState) { bannerState ->
                MarathonBanner(bannerState)
            }
            AnimatedVisibilityByState(state.buttonState) { buttonState ->
                ActionButton(
                    buttonState,
                    onButtonClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.screenDefault)
                        .padding(top = AppTheme.dimens.itemDefault),
                )
            }
            AnimatedVisibilityByState(state.sprintListVO) { sprintListVO ->
                SprintList(
                    sprintListVO,
                    onBannerClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.sectionDefault),
                )
            }
            // The same time value goes to the formatter and to onTimerClick, so tapping the action
            // sends the shown value to viewModel.addPoints.
            AnimatedVisibilityByState(state.userScore) { time ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.screenDefault)
                        .padding(top = AppTheme.dimens.sectionDefault),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.screenDefault),
                ) {
                    MarathonTimer(time, getButtonProgress)
                    TimerActionButton({ onTimerClick(time) })
                }
            }
            // Driven by a plain boolean, using AnimatedVisibility's default enter and exit
            // transitions.
            AnimatedVisibility(visible = state.isLeaderboardVisible) {
                Leaderboard(
                    isLeaderboardLoading,
                    onShowTopClick,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.screenDefault)
                        .padding(top = AppTheme.dimens.sectionDefault),
                )
            }
            AnimatedVisibilityByState(state.marathonGrandPrizeVOs) { infoState ->
                MarathonInfo(infoState)
            }
            // Prizes, rules and terms are composed in every case, whatever the state says.
            MarathonRewards(
                state.marathonPrizesVO,
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.sectionDefault),
            )
            MarathonRules(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.screenDefault)
                    .padding(top = AppTheme.dimens.sectionDefault),
            )
            TermsButton(
                onTermsClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.screenDefault)
                    .padding(top = AppTheme.dimens.sectionDefault),
            )
        }
        // Declared after the column, so inside the Box it is drawn above the sections.
        if (state.isJoinAnimationVisible) {
            ConfettiLottieAnimation(onConfettiFinished)
        }
    }
}

/**
 * Maps the two button states to a label and a spinner. JOIN shows marathon_button, while LOADING
 * shows the empty_string resource with isLoading set. The when is an expression over the enum, so
 * a new state will not compile until it gets a branch here.
 */
@Composable
private fun ActionButton(
    state: MarathonUiState.MarathonButtonState,
    onClick: (MarathonUiState.MarathonButtonState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val textResId =
        when (state) {
            MarathonUiState.MarathonButtonState.JOIN -> R.string.marathon_button
            MarathonUiState.MarathonButtonState.LOADING -> R.string.empty_string
        }
    CustomButton(
        "MainActionButton",
        ButtonStyle.Primary,
        ComponentSize.Large,
        { onClick(state) },
        modifier,
        isLoading = state == MarathonUiState.MarathonButtonState.LOADING,
    ) {
        Text(text = stringResource(textResId))
    }
}

/**
 * Keeps a saveable jsonContent holder shared with MarathonLeaderboard. Once that holder is
 * non-null, a LeaderboardNote appears beside the title.
 */
@Composable
private fun Leaderboard(
    isLoading: MutableState<Boolean>,
    onShowTopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemDefault),
    ) {
        // Null means no note. It is passed as a MutableState so MarathonLeaderboard can write it,
        // and rememberSaveable restores it after configuration changes.
        val jsonContent = rememberSaveable { mutableStateOf<String?>(null) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.marathon_leaderboard_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.titleMedium,
            )
            // Copied to a local because a MutableState's value property cannot be smart-cast after
            // the null check.
            val content = jsonContent.value
            if (content != null) {
                LeaderboardNote(content)
            }
        }
        MarathonLeaderboard(
            jsonContent,
            isLoading,
            Pair(0, 2),
            Modifier.fillMaxWidth(),
            PaddingValues(bottom = AppTheme.dimens.listBottom),
        )
        CustomButton(
            "ShowTopButton",
            ButtonStyle.Secondary,
            ComponentSize.Large,
            onShowTopClick,
            Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.marathon_show_top))
        }
    }
}

/**
 * Loads the confetti raw resource, plays it once and calls onAnimationEnd when progress reaches 1.
 */
@Composable
private fun ConfettiLottieAnimation(onAnimationEnd: () -> Unit) {
    // composition stays null until loading finishes, and LottieAnimation draws nothing while it is
    // null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
    val progress by animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.lottery_anim_padding)),
        renderMode = RenderMode.HARDWARE,
    )
    // Checked during composition, so the callback runs in the recomposition caused by the final
    // progress value.
    if (progress == 1f) {
        onAnimationEnd()
    }
}
