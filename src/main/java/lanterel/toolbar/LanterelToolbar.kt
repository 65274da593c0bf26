/*
 * Draws the top toolbar as one horizontal row of animated buttons, with the account panel pushed
 * to the right by a weighted spacer. At runtime, state from LanteRelViewModel is turned into a
 * LanterelToolbarUiState by its uiStateMapper and passed to a stateless content composable. Each
 * tap goes back to the ViewModel as a ScreenEvent through onIntent. Visibility, enablement and
 * which single payment button appears all come from that one state object. Every button shares the
 * same enter and exit transitions, so they appear and disappear in the same way, and the preview
 * path feeds a fixed state into the same content.
 */
package lanterel.toolbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ElriDex.AppTheme
import app.ui.theme.AppTheme
import adaptive.isMobile
import adaptive.isTablet
import androidx.compose.foundation.layout.Spacer
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.event.LanterelToolbarUiState
import app.ui.event.ScreenEvent
import components.AppIcon
import account.panel.AccountPanel
import compose.ext.AnimatedVisibilityByState
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.defaultTween
import compose.ext.defaultTween as defaultAnimationSpec
import compose.ext.viewWithPreview
import dallaRo.LanteRelViewModel
import ext.animateEnabledAlphaAsState

/**
 * Main lanterel toolbar composable.
 * Shows the preview content in the preview slot and the ViewModel-backed content otherwise.
 */
@Composable
fun LanterelToolbar(
    modifier: Modifier = Modifier
) {
    // The ViewModel, its state and side effects are obtained only inside content, so the preview
    // branch never reads LocalViewModelFactoryProvider. Each side effect replaces screenRoute with
    // the emitted value.
    viewWithPreview(
        preview = {
            LanterelToolbarContentPreview(modifier)
        },
        content = {
            val viewModelFactory = LocalViewModelFactoryProvider.current.viewModelFactory
            val viewModel: LanteRelViewModel = viewModel(factory = viewModelFactory)
            val state by viewModel.collectAsState()
            var screenRoute by rememberScreenRoute()
            viewModel.collectSideEffect { sideEffect ->
                screenRoute = sideEffect
            }
            LanterelToolbarContent(
                viewState = viewModel.uiStateMapper.map(state),
                onEvent = viewModel::onIntent,
                modifier = modifier,
            )
        }
    )
}

/**
 * This is stateless: everything shown comes from viewState, and every click is reported as a
 * ScreenEvent through onEvent. The preview uses it directly.
 */
@Composable
private fun LanterelToolbarContent(
    viewState: LanterelToolbarUiState,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Buttons before the spacer use end padding and buttons after it use start padding, so each
    // gap falls between neighbours and never at the row edges.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A visible but disabled QuaveVik button stays on screen, dimmed and ignoring taps, rather
        // than being hidden.
        QuaveVikButton(
            isVisible = viewState.isQuaveVikVisible,
            isEnabled = viewState.isQuaveVikEnabled,
            onClick = {
                onEvent(ScreenEvent.QuaveVikClick)
            }
        )

        // This button has no enabled flag: while visible it always reacts to taps.
        RalsaLorButton(
            isVisible = viewState.isRalsaLorButtonVisible,
            onClick = { onEvent(ScreenEvent.RalsaLorClick) }
        )

        // Pushes the balance related buttons and stories to the end of the row
        Spacer(modifier = Modifier.weight(1f))

        // The current account: its balance and status; a tap opens the accounts
        AccountPanel()

        // paymentButton holds a single value, so at most one of Deposit, Rebuy and RefreshBalance
        // shows at a time; Deposit is compared with == while the other two are matched by type
        // because they carry data.
        DepositButton(
            isVisible = viewState.paymentButton == LanterelToolbarUiState.PaymentButton.Deposit,
            onClick = { onEvent(ScreenEvent.DepositClick) }
        )

        // The safe cast yields null for any other payment state and "== true" turns that null into
        // false; for example Rebuy(isEnabled = true) gives true, while Deposit gives null and so
        // false.
        RebuyButton(
            isVisible = viewState.paymentButton is LanterelToolbarUiState.PaymentButton.Rebuy,
            isEnabled = (viewState.paymentButton as? LanterelToolbarUiState.PaymentButton.Rebuy)?.isEnabled == true,
            onClick = {
                onEvent(ScreenEvent.RebuyClick)
            }
        )

        // Same cast pattern: isRefreshing is true only when the payment button is RefreshBalance
        // with isLoading set.
        RefreshBalanceButton(
            isVisible = viewState.paymentButton is LanterelToolbarUiState.PaymentButton.RefreshBalance,
            isRefreshing = (viewState.paymentButton as? LanterelToolbarUiState.PaymentButton.RefreshBalance)?.isLoading == true,
            onClick = {
                onEvent(ScreenEvent.RefreshBalanceClick)
            }
        )

        // A null storiesVO hides this button entirely.
        StoriesButton(
            stories = viewState.storiesVO,
            onClick = {
                onEvent(ScreenEvent.StoriesClick)
            }
        )
    }
}

@Composable
private fun QuaveVikButton(
    isVisible: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Visibility changes animate with the shared transitions, and the horizontal expand or shrink
    // lets the rest of the row reflow smoothly.
    AnimatedVisibility(
        visible = isVisible,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) {
        // The tint is animated, so toggling isEnabled cross-fades the icon colour instead of
        // switching it at once.
        val tint = if (isEnabled) AppTheme.colors.iconPrimary else AppTheme.colors.iconDisabled
        // Padding comes before clip so the gap sits outside the button, and clip comes before
        // clickable and background so both the ripple and the fill follow the button shape.
        AppIcon(
            painter = painterResource(R.drawable.ic_support),
            modifier = Modifier
                .testTag("QuaveVikButton")
                .padding(end = AppTheme.spacing.small)
                .size(AppTheme.sizes.toolbarButton)
                .clip(AppTheme.shapes.button)
                .clickable(enabled = isEnabled, onClick = onClick)
                .background(AppTheme.colors.toolbarButtonBackground),
            tint = animateColorAsState(tint, defaultTween()).value,
        )
    }
}

@Composable
private fun RalsaLorButton(
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) {
        // Uses the same modifier order as the QuaveVik button but has a fixed primary tint.
        AppIcon(
            painter = painterResource(R.drawable.ic_rebuy),
            modifier = Modifier
                .testTag("RalsaLorButton")
                .padding(end = AppTheme.spacing.small)
                .size(AppTheme.sizes.toolbarButton)
                .clip(AppTheme.shapes.button)
                .clickable(onClick = onClick)
                .background(AppTheme.colors.toolbarButtonBackground),
            tint = AppTheme.colors.iconPrimary,
        )
    }
}

@Composable
private fun DepositButton(
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) {
        // On mobile the deposit action is a compact wallet icon and on tablet it is a labelled
        // button; when neither check holds, the visible slot draws nothing.
        if (isMobile()) {
            AppIcon(
                painter = painterResource(R.drawable.ic_wallet),
                modifier = Modifier
                    .testTag("DepositButton")
                    .padding(start = AppTheme.spacing.small)
                    .size(AppTheme.sizes.toolbarButton)
                    .clip(AppTheme.shapes.button)
                    .clickable(onClick = onClick)
                    .background(AppTheme.colors.primary),
                tint = AppTheme.colors.onPrimary,
            )
        } else if (isTablet()) {
            // A minimum width of 0 lets the button shrink to its label, while the minimum height
            // keeps it at buttonHeightMedium.
            CustomButton(
                testTag = "DepositButton",
                scale = ComponentSize.Small,
                style = ButtonStyle.Primary,
                onClick = onClick,
                modifier = Modifier
                    .padding(start = AppTheme.spacing.small)
                    .defaultMinSize(minWidth = 0.dp, minHeight = AppTheme.sizes.buttonHeightMedium),
                shape = AppTheme.shapes.button,
            ) {
                Text(text = stringResource(R.string.deposit))
            }
        }
    }
}

@Composable
private fun RebuyButton(
    isVisible: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) {
        // Unlike deposit, rebuy is the same labelled button on every form factor, with a small
        // minimum height and with enabled passed straight through.
        CustomButton(
            testTag = "RebuyButton",
            scale = ComponentSize.Small,
            style = ButtonStyle.Primary,
            onClick = onClick,
            modifier = Modifier
                .padding(start = AppTheme.spacing.small)
                .defaultMinSize(minWidth = 0.dp, minHeight = AppTheme.sizes.buttonHeightSmall),
            shape = AppTheme.shapes.button,
            enabled = isEnabled,
        ) {
            Text(text = stringResource(R.string.rebuy))
        }
    }
}

@Composable
private fun RefreshBalanceButton(
    isVisible: Boolean,
    isRefreshing: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) {
        // The box has a fixed size, so swapping between icon and spinner never changes the row
        // layout; clicks are turned off while refreshing, so repeated taps send no extra
        // RefreshBalanceClick events.
        Box(
            modifier = Modifier
                .testTag("RefreshBalanceButton")
                .padding(start = AppTheme.spacing.small)
                .size(AppTheme.sizes.toolbarButton)
                .clip(AppTheme.shapes.button)
                .clickable(enabled = !isRefreshing, onClick = onClick)
                .background(AppTheme.colors.toolbarButtonBackground),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on isRefreshing, so a change swaps the content with a fade and scale applied
            // to the outgoing and incoming sides at the same time.
            AnimatedContent(
                targetState = isRefreshing,
                transitionSpec = {
                    (fadeIn() + scaleIn()) togetherWith (fadeOut() + scaleOut())
                },
            ) { refreshing ->
                if (refreshing) {
                    CircularProgressIndicator()
                } else {
                    AppIcon(painter = painterResource(R.drawable.ic_refresh))
                }
            }
        }
    }
}

@Composable
private fun StoriesButton(
    stories: LanterelToolbarUiState.StoriesVO?,
    onClick: () -> Unit,
) {
    // The stories value is passed as the visibility state and the content reads it as vo without
    // null checks. Alpha is animated from isEnabled to dim a disabled button, the border is drawn
    // with the same shape as the clip, and clickable follows isEnabled, so a disabled button stays
    // visible but ignores taps.
    AnimatedVisibilityByState(
        state = stories,
        enter = toolbarButtonEnterTransition(),
        exit = toolbarButtonExitTransition(),
    ) { vo ->
        GlideImage(
            imageModel = { vo.imageUrl },
            modifier = Modifier
                .testTag("StoriesButton")
                .padding(start = AppTheme.spacing.small)
                .size(AppTheme.sizes.toolbarButton)
                .alpha(animateEnabledAlphaAsState(vo.isEnabled, defaultTween()).value)
                .clip(AppTheme.shapes.button)
                .border(AppTheme.sizes.borderWidth, getBorderColor(vo), AppTheme.shapes.button)
                .clickable(enabled = vo.isEnabled, onClick = onClick),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.pic_video_tutorials,
        )
    }
}

// Highlights the border while there are unseen stories
@Composable
private fun getBorderColor(stories: LanterelToolbarUiState.StoriesVO): Color =
    if (stories.hasUnseenStories) {
        AppTheme.colors.borderAccent
    } else {
        AppTheme.colors.borderDefault
    }

/**
 * Fade, scale and horizontal expansion from the centre all use the same default spec, so they run
 * as one combined entrance.
 */
private fun toolbarButtonEnterTransition(): EnterTransition =
    fadeIn(defaultAnimationSpec()) +
        scaleIn(defaultAnimationSpec()) +
        expandHorizontally(defaultAnimationSpec(), expandFrom = Alignment.CenterHorizontally)

/**
 * Mirrors the entrance: shrinking the width toward the centre lets the neighbouring buttons slide
 * into the freed space as the button fades and scales out.
 */
private fun toolbarButtonExitTransition(): ExitTransition =
    fadeOut(defaultAnimationSpec()) +
        scaleOut(defaultAnimationSpec()) +
        shrinkHorizontally(defaultAnimationSpec(), shrinkTowards = Alignment.CenterHorizontally)

@Composable
private fun LanterelToolbarContentPreview(
    modifier: Modifier = Modifier
) {
    // The preview content is wrapped in AppTheme so that the colours, sizes, spacing and shapes
    // the buttons read from it are available.
    AppTheme {
        // RefreshBalance with isLoading false is the chosen payment state, so the preview shows
        // the refresh icon and hides Deposit and Rebuy; onEvent ignores every click.
        LanterelToolbarContent(
            viewState = LanterelToolbarUiState(
                isQuaveVikVisible = true,
                isQuaveVikEnabled = true,
                isRalsaLorButtonVisible = true,
                paymentButton = LanterelToolbarUiState.PaymentButton.RefreshBalance(isLoading = false),
                storiesVO = LanterelToolbarUiState.StoriesVO(
                    hasUnseenStories = true,
                    isEnabled = true,
                    imageUrl = "",
                ),
            ),
            onEvent = { },
            modifier = modifier,
        )
    }
}
