/*
 * Shows a won marathon prize with its image, title, subtitle and action buttons, and can lay a
 * confetti animation over it. The public screen gets a view model for the prize id and types,
 * collects its Orbit state and maps it into a PrizeUiState. It then passes that state to
 * CaldeRiaPrizeContent together with view-model callbacks. The content measures its column so the
 * confetti overlay covers the same height. It reports the end of the animation through
 * onPlayAnimation. The layout switches between portrait and landscape variants through
 * isPortraitOrientation.
 */
package app.marathon.prize

import adaptive.contentWidth
import compose.ext.isPortraitOrientation
import compose.ext.pxToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.CustomButton
import app.ui.components.ComponentSize
import app.ui.components.ButtonStyle
import app.contextutil.copyToClipboard
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R
import app.marathon.lootbox2.PrizeUiState
import org.orbitmvi.orbit.compose.collectAsState
import snackbar.showInfoRes
import app.text.styling.resolveText
import ElriDex.AppTheme
import viewmodel.LootboxPrizeUiViewModel

@Composable
fun CaldeRiaPrizeUiScreen(prizeId: Long, prizeType: String?, type: String) {
    // The view model is obtained with all three arguments, and the collected state is mapped into
    // a PrizeUiState on every recomposition. The callbacks below therefore read the current code.
    val viewModel = LootboxPrizeUiViewModel.provide(prizeId, prizeType, type)
    val state by viewModel.collectAsState()
    val prizeUiState = viewModel.uiState.toUiState(state)
    val context = LocalContext.current
    val view = LocalView.current
    // The secondary and tertiary callbacks both copy the code and show
    // R.string.information_copied. After that, the secondary one calls claimCoupon and the
    // tertiary one calls trackView. Only the deposit-bonus branch of ActionBlock uses them, and
    // that branch appears only when code is non-null.
    CaldeRiaPrizeContent(
        prizeUiState = prizeUiState,
        onPrimaryClick = viewModel::dismiss,
        onSecondaryClick = {
            context.copyToClipboard(prizeUiState.code.toString())
            view.showInfoRes(R.string.information_copied)
            viewModel.claimCoupon()
        },
        onTertiaryClick = {
            context.copyToClipboard(prizeUiState.code.toString())
            view.showInfoRes(R.string.information_copied)
            viewModel.trackView()
        },
        onPlayAnimation = viewModel::openSheet,
        modifier = Modifier.testTag("CaldeRiaPrizeRoot"),
    )
}

@Composable
internal fun CaldeRiaPrizeContent(
    prizeUiState: PrizeUiState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onPlayAnimation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before contentWidth and verticalScroll, so the scrollable area sits
    // inside the horizontal and top insets.
    Box(
        modifier = modifier
            .padding(horizontal = AppTheme.paddings.medium)
            .padding(top = AppTheme.paddings.medium)
            .contentWidth(AppTheme.paddings.medium, AppTheme.dimens.maxContentWidth)
            .verticalScroll(rememberScrollState()),
    ) {
        // The height starts at 0, so the confetti has zero height until the column has been laid
        // out once. Measuring it then triggers a recomposition with the real height.
        var columnHeightPx by remember { mutableIntStateOf(0) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    // The measured height sizes the confetti overlay below
                    columnHeightPx = coordinates.size.height
                },
            verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.extraSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The extra top gap is only added in portrait; landscape keeps the content higher to
            // save vertical space.
            if (isPortraitOrientation()) {
                Spacer(modifier = Modifier.height(AppTheme.paddings.large))
            }

            Content(prizeUiState = prizeUiState)

            Spacer(modifier = Modifier.height(AppTheme.paddings.large))

            ActionBlock(
                prizeUiState = prizeUiState,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onTertiaryClick = onTertiaryClick,
            )

            Spacer(modifier = Modifier.height(AppTheme.paddings.small))
        }

        // The animation is declared after the Column inside the Box, so it draws on top of the
        // content and is anchored at the top start.
        if (prizeUiState.isAnimationVisible) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.prize_confetti))
            // With default arguments the composition plays once, and progress rises from 0 to 1f.
            val progress by animateLottieCompositionAsState(composition)

            LottieAnimation(
                composition = composition,
                modifier = Modifier.height(columnHeightPx.pxToDp()),
                renderMode = RenderMode.HARDWARE,
            )

            // Reported once the confetti has played to the end
            val isFinished = progress == 1f
            // Keying the effect on isFinished restarts it only when the flag flips. The callback
            // therefore runs when progress first reaches 1f, not on each later recomposition.
            LaunchedEffect(isFinished) {
                if (isFinished) {
                    onPlayAnimation()
                }
            }
        }
    }
}

// region Composables
@Composable
private fun Content(
    prizeUiState: PrizeUiState,
) {
    // The image size comes from getImageSize: 192dp in portrait and 80dp in landscape.
    Image(
        painter = painterResource(prizeUiState.imageRes),
        contentDescription = null,
        modifier = Modifier.size(getImageSize()),
    )
    // The gap under the image shrinks from the medium to the small padding in landscape.
    Spacer(
        modifier = Modifier.height(
            if (isPortraitOrientation()) AppTheme.paddings.medium else AppTheme.paddings.small,
        ),
    )

    Text(
        text = prizeUiState.title.resolveText(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline,
    )
    Spacer(modifier = Modifier.height(AppTheme.paddings.small))

    Text(
        text = stringResource(prizeUiState.subtitleRes),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

@Composable
private fun ActionBlock(
    prizeUiState: PrizeUiState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
) {
    // The when has two outcomes. A deposit bonus with a non-null code shows the promo-code button
    // plus the cashier button. Every other prize, including a deposit bonus whose code is null,
    // shows a single primary button that calls onPrimaryClick.
    when {
        prizeUiState.type == PrizeUiState.PrizeType.DEPOSIT_BONUS && prizeUiState.code != null -> {
            // In portrait the two buttons stack at full width. In landscape they sit side by side
            // and share the width equally.
            if (isPortraitOrientation()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.medium),
                ) {
                    PromoButton(
                        text = prizeUiState.code,
                        onClick = onTertiaryClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    CashierButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            } else {
                // The fixed 56dp height gives the row bounded height, so fillMaxHeight makes both
                // buttons the same height.
                Row(
                    modifier = Modifier.height(56.dp),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.medium),
                ) {
                    PromoButton(
                        text = prizeUiState.code,
                        onClick = onTertiaryClick,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                    )
                    CashierButton(
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                    )
                }
            }
        }

        else -> {
            // This uses the same test tag as CashierButton. The two never appear at once, because
            // the when branches exclude each other.
            CustomButton(
                "MainActionButton",
                ButtonStyle.Primary,
                ComponentSize.Large,
                onPrimaryClick,
                Modifier.fillMaxWidth(),
                content = PrizeComposables.prizeButtonLambda,
            )
        }
    }
}

@Composable
private fun PromoButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the press ripple follows the rounded shape. padding comes
    // after clickable, so the padded area is also tappable.
    Row(
        modifier = modifier
            .testTag("PromoCodeButton")
            .clip(AppTheme.shapes.medium)
            .border(
                width = AppTheme.dimens.borderWidth,
                color = AppTheme.colors.border,
                shape = AppTheme.shapes.medium,
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppTheme.paddings.normal,
                vertical = AppTheme.paddings.small,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = stringResource(R.string.promo_code),
                color = AppTheme.colors.textSecondary,
                lineHeight = AppTheme.typography.body.lineHeight,
                style = AppTheme.typography.body,
            )
            // When the row has a bounded height, as in the 56dp landscape row, this spacer pushes
            // the code text to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = text,
                style = AppTheme.typography.bodyAccent,
            )
        }
        // The weighted spacer takes the remaining row width, which pushes the copy icon to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_copy_filled),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.icon),
            tint = AppTheme.colors.iconPrimary,
        )
    }
}


@Composable
private fun CashierButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This has the same style and size as the single primary button, but uses
    // promocodeButtonLambda for its content.
    CustomButton(
        "MainActionButton",
        ButtonStyle.Primary,
        ComponentSize.Large,
        onClick,
        modifier,
        content = PrizeComposables.promocodeButtonLambda,
    )
}
// endregion

// region Helpers
@Composable
private fun getImageSize(): Dp {
    // The landscape size is much smaller, so the image, texts and buttons are more likely to fit
    // without scrolling.
    return if (isPortraitOrientation()) {
        192.dp
    } else {
        80.dp
    }
}
// endregion
