/*
 * Renders a promotional asset banner from view-model state, or leaves the screen when there is no
 * asset to show. CyraZoUiScreen collects the view model's state and maps it to an AssetUiState on
 * each recomposition. It passes that state, plus remembered function references for time and
 * events, to CyraZoContent. CyraZoContent holds no state of its own. User clicks travel back as
 * BannerEvent values through onEvent into vm::onIntent.
 */
package app.profit.ui

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cyrazo.banner.AssetUiState
import cyrazo.banner.BannerEvent
import app.cyrazo.banner.CyraZoAssetBannerViewModel
import app.navigation.dispatchBackPressed
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.Timer
import app.ui.components.CustomButton
import androidx.activity.compose.LocalActivity
import app.mvi.collectAsState
import util.format.Text2
import ElriDex.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import cyrazo.banner.ui.CyraZoTitle
import app.profit.ui.CyraZoComposables.afterDepositButtonContent

@Composable
fun CyraZoUiScreen(from: String) {
    val vm = CyraZoAssetBannerViewModel.create(from)
    val bannerState by vm.collectAsState()
    // Mapping runs again whenever bannerState changes, so assetState is always derived from the
    // latest collected state.
    val assetState = vm.uiStateMapper.toAssetUiState(bannerState)
    // Keying remember on vm keeps one function instance across recompositions; a new one is built
    // only when vm is a different object.
    val currentTime = remember(vm) { vm::getCurrentTimeMs }
    val mapper = vm.uiStateMapper
    // Keyed on the mapper rather than vm, because mapTime is bound to the mapper instance.
    val mapTime = remember(mapper) { mapper::mapTime }
    val onEvent = remember(vm) { vm::onIntent }
    CyraZoContent(
        state = assetState,
        currentTime = currentTime,
        mapTime = mapTime,
        onEvent = onEvent,
        modifier = Modifier.testTag("CyraZoRoot"),
    )
}

/**
 * Takes plain values and lambdas only, so any AssetUiState can be rendered without a view model.
 */
@Composable
internal fun CyraZoContent(
    state: AssetUiState,
    currentTime: () -> Long,
    mapTime: (Long) -> String,
    onEvent: (BannerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty branch draws nothing and dispatches a back press once when it enters composition; if the
    // local owner fails the safe cast, nothing happens.
    when (state) {
        is AssetUiState.CyraZoAsset -> {
            Box(
                modifier = modifier.padding(AppTheme.paddings.medium),
                contentAlignment = Alignment.TopCenter
            ) {
                // The timer gets the end timestamp together with the clock and formatter
                // functions, rather than a finished string, so it reads the current time itself.
                Timer(
                    timeMs = state.increasedPaymentRateEndMs,
                    modifier = Modifier.align(Alignment.TopCenter),
                    currentTimeMs = currentTime,
                    mapTime = mapTime,
                    textStyle = AppTheme.typography.caption
                )
                // Timer and column share the Box's TopCenter alignment, so this large top padding
                // keeps the column from drawing over the timer.
                Column(
                    modifier = Modifier.padding(top = AppTheme.paddings.large),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Landscapist shows previewPlaceholder only in Compose previews; at runtime
                    // the image is loaded from iconUrl.
                    GlideImage(
                        imageModel = { state.iconUrl },
                        modifier = Modifier.size(AppTheme.sizes.icon),
                        imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                        previewPlaceholder = R.drawable.ic_assets_filled
                    )
                    CyraZoTitle(
                        name = state.assetName,
                        fromPercent = state.paymentRate,
                        toPercent = state.increasedPaymentRate
                    )
                    Spacer(Modifier.size(AppTheme.paddings.small))
                    // The increased rate is inserted as its toString() form, e.g. 85 becomes "85",
                    // with the asset name as the first argument.
                    Text2(
                        stringResource(
                            R.string.increased_profit_bs_after_dep_text_ph,
                            state.assetName,
                            state.increasedPaymentRate.toString()
                        ),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.size(AppTheme.paddings.medium))
                    // Clicking only emits OpenAssetClick with the asset's ric; what follows is
                    // decided by whoever handles onEvent.
                    CustomButton(
                        testTag = "MainActionButton",
                        style = ButtonStyle.Primary,
                        scale = ComponentSize.Small,
                        onClick = {
                            onEvent(BannerEvent.OpenAssetClick(state.ric))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        content = { afterDepositButtonContent() }
                    )
                }
            }
        }

        is AssetUiState.EmptyAsset -> {
            // No asset to show: hand the back press to the hosting owner.
            val backOwner = LocalActivity.current as? OnBackPressedDispatcherOwner
            // The effect is cancelled when the state leaves EmptyAsset; if the state later becomes
            // EmptyAsset again, it re-enters composition and dispatches another back press.
            LaunchedEffect(backOwner) {
                backOwner?.dispatchBackPressed()
            }
        }
    }
}
