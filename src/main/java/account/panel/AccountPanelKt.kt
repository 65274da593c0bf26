/*
 * Renders a clickable account panel that shows the account title, an animated balance, an optional
 * VIP or premium badge with a Lottie animation, and tournament decorations. AccountPanel gets the
 * view model from the factory in LocalDependencies and collects its state. It maps that state to
 * AccountPanelUiState and hands it to AccountPanelContent, along with the mapper's balance
 * formatter and the intent handler. Every interaction goes back as a PanelAction: AccountClick
 * from the whole panel, or TournamentClick from the tournament area. Decorations come and go
 * through shared enter and exit transitions, and the status animation plays once each time the
 * same account's balance rises.
 */
package account.panel

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.AnimatedBalanceText
import app.ui.components.IconCenterInside
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import compose.ext.AnimatedVisibilityByState
import app.ui.common.LocalDependencies
import compose.ext.MoneyFormatter
import compose.ext.defaultTween
import compose.ext.viewWithPreview
import org.orbitmvi.orbit.compose.collectAsState
import app.account.panel.AccountPanelUiState
import app.account.panel.PanelAction
import app.account.panel.isTournament
import lanterel.accountpanel.AccountPanelViewModel
import app.status.StatusResources
import app.text.styling.resolveText
import app.text.styling.stringSource
import ElriDex.AppTheme
import theme.ProvideAppTheme

/**
 * Only the content branch creates a view model; the preview branch draws fixed sample data, so it
 * needs no factory or state.
 */
@Composable
fun AccountPanel(modifier: Modifier = Modifier) {
    viewWithPreview(
        preview = {
            AccountPanelContentPreview(modifier)
        },
        content = {
            val viewModel: AccountPanelViewModel = viewModel(
                factory = LocalDependencies.current.viewModelFactory,
            )
            val state by viewModel.collectAsState()
            val uiState = viewModel.uiStateMapper.mapToUiState(state)
            AccountPanelContent(
                uiState = uiState,
                formatBalance = viewModel.uiStateMapper::formatBalance,
                onAction = viewModel::handleIntent,
                modifier = modifier,
            )
        },
    )
}

/**
 * Stateless: all data comes in through uiState, and all clicks go out through onAction.
 * formatBalance takes the raw Long balance and a flag, which this code always fills from
 * uiState.isTournament.
 */
@Composable
private fun AccountPanelContent(
    uiState: AccountPanelUiState,
    formatBalance: (balance: Long, showTrailingCurrency: Boolean) -> String,
    onAction: (PanelAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before background and clickable, so both the fill and the ripple follow the
    // panel shape. When isClickable is false, AccountClick is never sent.
    Box(
        modifier = modifier
            .testTag("AccountButton")
            .clip(AppTheme.shapes.panel)
            .background(AppTheme.colors.panelBackground)
            .clickable(enabled = uiState.isClickable) {
                onAction(PanelAction.AccountClick)
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // This is placed first in the Box, so the animation sits behind the row, aligned to the
        // start like the rest of the content.
        StatusDecorationAnimation(uiState)
        // Because contentKey is accountId, only an account switch runs the slide. A new state for
        // the same account, such as a balance going from 100 to 150, updates the shown content in
        // place without sliding.
        AnimatedContent(
            targetState = uiState,
            transitionSpec = balanceTransitionSpec(),
            contentKey = AccountPanelUiState::accountId,
        ) { uiState ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When the tournament decoration isn't clickable, this box has no click handler,
                // so a tap on it reaches the panel's AccountClick instead.
                TournamentButton(
                    uiState = uiState,
                    onClick = { onAction(PanelAction.TournamentClick) },
                )
                // weight with fill = false lets the column shrink rather than stretch. Long titles
                // then ellipsize while the trailing icon stays visible.
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The badge title sits before the account title on the same line and
                        // animates in and out on its own.
                        StatusDecorationText(uiState.statusDecoration)
                        Text(
                            text = uiState.accountTitle.resolveText(),
                            modifier = Modifier.weight(1f, fill = false),
                            color = AppTheme.colors.secondaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.caption,
                        )
                    }
                    // The balance is passed as a raw Long and formatted lazily through the lambda,
                    // so the animation can format values between the old and new balance.
                    AnimatedBalanceText(
                        uiState.balance,
                        { balance -> formatBalance(balance, uiState.isTournament) },
                        maxLines = 1,
                        style = AppTheme.typography.balance,
                    )
                }
                IconCenterInside(
                    painter = painterResource(R.drawable.ic_move_down_16),
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.iconPadding),
                    tint = AppTheme.colors.secondaryIcon,
                )
            }
        }
    }
}

// New content fades in and slides in while the old one fades and slides out; the size changes instantly.
private fun balanceTransitionSpec(): AnimatedContentTransitionScope<AccountPanelUiState>.() -> ContentTransform = {
    val enter = fadeIn(defaultTween()) +
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, defaultTween())
    val exit = fadeOut(defaultTween()) +
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Up, defaultTween())
    (enter togetherWith exit) using SizeTransform(clip = false) { _, _ -> tween(durationMillis = 0) }
}

/**
 * The decoration itself is shown only while statusDecoration is non-null. Its playback is driven
 * by balance increases, not by the badge appearing.
 */
@Composable
private fun StatusDecorationAnimation(uiState: AccountPanelUiState) {
    // Scaling from TransformOrigin(0, 0.5) and expanding from CenterStart makes the animation grow
    // out of the panel's left edge. The exit uses the shared centred shrink.
    AnimatedVisibilityByState(
        state = uiState.statusDecoration,
        enter = fadeIn(defaultTween()) +
            scaleIn(defaultTween(), transformOrigin = TransformOrigin(0f, 0.5f)) +
            expandIn(defaultTween(), expandFrom = Alignment.CenterStart),
        exit = decorationExitTransition(),
    ) { statusDecoration ->
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(getAnimationRes(statusDecoration)),
        )
        // This is kept outside the key block, so a playback in progress is not reset when the
        // account changes.
        var isPlaying by remember { mutableStateOf(false) }
        // Progress advances only while isPlaying is true and holds its value when playback stops.
        val progress by animateLottieCompositionAsState(composition, isPlaying)

        // Balance tracking restarts whenever the account changes.
        key(uiState.accountId) {
            // The baseline starts at the current balance each time the key block is entered.
            // Because of this, the first composition and an account switch never trigger playback
            // by themselves.
            var lastBalance by remember { mutableLongStateOf(uiState.balance) }
            // Runs again on each balance change, and only a rise starts the animation. For
            // example, 100 to 150 plays it; 150 to 120 only moves the baseline to 120; then 130
            // plays it again.
            LaunchedEffect(uiState.balance) {
                if (uiState.balance > lastBalance) {
                    isPlaying = true
                }
                lastBalance = uiState.balance
            }
            LaunchedEffect(progress) {
                // Playback stops once progress reaches exactly 1f, which leaves isPlaying false so
                // the next rise can start a new run.
                if (progress == 1f) {
                    isPlaying = false
                }
            }
        }

        // Progress is passed as a lambda, so each frame reads the latest value. FillHeight scales
        // the animation to the panel height and keeps it anchored at the start.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.height(AppTheme.sizes.panelHeight),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * A null badge hides the text with the shared exit transition. A non-null badge picks its
 * localized title.
 */
@Composable
private fun StatusDecorationText(statusDecoration: AccountPanelUiState.StatusBadge?) {
    AnimatedVisibilityByState(
        state = statusDecoration,
        enter = decorationEnterTransition(),
        exit = decorationExitTransition(),
    ) { decoration ->
        Text(
            text = getStatusTitle(decoration),
            maxLines = 1,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * The box is at least buttonMinWidth wide and as tall as the panel. Its three children are centred
 * on top of one another, not laid out in a row.
 */
@Composable
private fun TournamentButton(
    uiState: AccountPanelUiState,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .testTag("TournamentButton")
            .height(AppTheme.sizes.panelHeight)
            .widthIn(min = AppTheme.dimens.buttonMinWidth)
            .clip(AppTheme.shapes.panel)
            .then(
                if (uiState.tournamentDecoration?.isButtonClickable == true) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Inside the Box this spacer only affects the box's size, and only while a status badge is
        // present.
        StatusDecorationSpacer(uiState.statusDecoration != null)
        // The icon is hidden both when the decoration is null and when it says the icon is not
        // visible.
        TournamentIcon(uiState.tournamentDecoration?.isIconVisible == true)
        TournamentUserPositionBadge(uiState.tournamentDecoration?.userPosition)
    }
}

@Composable
private fun StatusDecorationSpacer(isVisible: Boolean) {
    AnimatedVisibility(
        visible = isVisible,
        enter = decorationEnterTransition(),
        exit = decorationExitTransition(),
    ) {
        Spacer(Modifier.width(AppTheme.dimens.spacing))
    }
}

@Composable
private fun TournamentIcon(isVisible: Boolean) {
    AnimatedVisibility(
        visible = isVisible,
        enter = decorationEnterTransition(),
        exit = decorationExitTransition(),
    ) {
        IconCenterInside(
            painter = painterResource(R.drawable.ic_tournament),
            modifier = Modifier,
            tint = AppTheme.colors.secondaryIcon,
        )
    }
}

/**
 * The position is shown as its plain number, and a null position hides the badge.
 */
@Composable
private fun TournamentUserPositionBadge(userPosition: Int?) {
    AnimatedVisibilityByState(
        state = userPosition,
        enter = decorationEnterTransition(),
        exit = decorationExitTransition(),
    ) { position ->
        Text(
            text = position.toString(),
            maxLines = 1,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * Shared by every centred decoration: fade, scale and expand all use the same default tween, so
 * the three run together.
 */
private fun decorationEnterTransition(): EnterTransition =
    fadeIn(defaultTween()) +
        scaleIn(defaultTween()) +
        expandIn(defaultTween(), expandFrom = Alignment.Center)

/**
 * Mirrors the enter transition, shrinking towards the centre while fading and scaling out.
 */
private fun decorationExitTransition(): ExitTransition =
    fadeOut(defaultTween()) +
        scaleOut(defaultTween()) +
        shrinkOut(defaultTween(), shrinkTowards = Alignment.Center)

/**
 * As an exhaustive when expression, adding a StatusBadge value stops this from compiling until it
 * gets a branch. The same holds for getAnimationRes.
 */
@Composable
private fun getStatusTitle(statusDecoration: AccountPanelUiState.StatusBadge): AnnotatedString =
    when (statusDecoration) {
        AccountPanelUiState.StatusBadge.VIP -> StatusResources.toStatusText(Status.Name.VIP.value).resolveText()
        AccountPanelUiState.StatusBadge.PREMIUM -> StatusResources.toStatusText(Status.Name.PREMIUM.value).resolveText()
    }

/**
 * Returns the raw resource id that the Lottie composition spec loads for the given badge.
 */
@RawRes
@Composable
private fun getAnimationRes(statusDecoration: AccountPanelUiState.StatusBadge): Int =
    when (statusDecoration) {
        AccountPanelUiState.StatusBadge.VIP -> R.raw.vip_animated_icon
        AccountPanelUiState.StatusBadge.PREMIUM -> R.raw.premium_animated_icon
    }

/**
 * Builds a fixed state with a premium badge, a balance of 100000 and a tournament decoration. Its
 * formatter ignores the tournament flag, and clicks do nothing.
 */
@Composable
private fun AccountPanelContentPreview(modifier: Modifier = Modifier) {
    ProvideAppTheme {
        AccountPanelContent(
            uiState = AccountPanelUiState(
                "dw",
                "Real".stringSource(),
                100000L,
                true,
                AccountPanelUiState.StatusBadge.PREMIUM,
                AccountPanelUiState.TournamentDecoration(9, false, true),
            ),
            formatBalance = { balance, _ -> MoneyFormatter.formatBalance(balance) },
            onAction = {},
            modifier = modifier,
        )
    }
}
