/*
 * Renders a promotional asset banner with the asset title, payment rates, a countdown timer and an
 * icon, where tapping the banner reports an open-asset event. The public entry point hands
 * ViewWithPreview two ways to build the content. One feeds fixed sample data, a wall clock and a
 * no-op event handler. The other feeds state collected from a view model and mapped into an
 * AssetUiState. Both paths end in the same private content function, so layout changes apply to
 * preview and live banner alike.
 */
package cyrazo.banner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.datetime.CountdownFormatter
import app.cyrazo.banner.CyraZoAssetBannerViewModel
import app.mvi.collectAsState
import app.ui.components.Timer
import com.skydoves.landscapist.glide.GlideImage
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import ElriDex.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.mimenex.trading.R
import compose.ext.ViewWithPreview
import cyrazo.banner.AssetUiState
import cyrazo.banner.BannerEvent

@Composable
fun CyraZoAssetBanner(from: String, modifier: Modifier = Modifier) {
    // The first lambda renders sample data, the second one is backed by the view model.
    ViewWithPreview(
        { CyraZoAssetBannerContentPreview(modifier) },
        {
            // The state is re-mapped through uiStateMapper on each recomposition. The clock and
            // the time formatter are passed as function references, so Timer can read the current
            // time itself instead of receiving a fixed value.
            val viewModel = CyraZoAssetBannerViewModel.create(from)
            val state by viewModel.collectAsState()
            CyraZoAssetBannerContent(
                state = viewModel.uiStateMapper.toAssetUiState(state),
                currentTimeMs = viewModel::getCurrentTimeMs,
                formatTime = viewModel.uiStateMapper::mapTime,
                onIntent = viewModel::onIntent,
                modifier = modifier.testTag("CyraZo")
            )
        }
    )
}

@Composable
private fun CyraZoAssetBannerContentPreview(modifier: Modifier = Modifier) {
    AppTheme {
        val context = LocalContext.current
        // remember keeps a single formatter across recompositions rather than creating one per
        // frame.
        val formatter = remember { CountdownFormatter(context) }
        CyraZoAssetBannerContent(
            state = TestAssets.getTestAsset(),
            currentTimeMs = ::currentTimeMs,
            formatTime = formatter::formatRemaining,
            onIntent = ::ignoreIntent,
            modifier = modifier
        )
    }
}

@Composable
private fun CyraZoAssetBannerContent(
    state: AssetUiState,
    currentTimeMs: () -> Long,
    formatTime: (Long) -> String,
    onIntent: (BannerEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // An EmptyAsset state emits nothing, so the banner takes no space in its parent.
    when (state) {
        is AssetUiState.CyraZoAsset -> Row(
            modifier = modifier
                .testTag("CyraZo")
                .fillMaxWidth()
                .background(AppTheme.gradients.banner)
                .clickable { onIntent(BannerEvent.OpenAssetClick(state.ric)) }
                .clip(AppTheme.shapes.large)
                .padding(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left after the fixed-size icon.
            Column(modifier = Modifier.weight(1f)) {
                CyraZoTitle(state.assetName, state.paymentRate, state.increasedPaymentRate)
                // Timer gets the end of the increased-rate period along with the clock and
                // formatter, and derives the remaining time from them.
                Timer(
                    state.increasedPaymentRateEndMs,
                    currentTimeMs,
                    formatTime,
                    Modifier.padding(top = AppTheme.spacing.medium),
                    shape = AppTheme.shapes.small
                )
            }
            // The image model is a lambda that supplies the URL. The placeholder drawable stands
            // in for the image in previews.
            GlideImage(
                imageModel = { state.iconUrl },
                modifier = Modifier.size(AppTheme.sizes.icon),
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                previewPlaceholder = R.drawable.ic_assets_filled
            )
        }

        is AssetUiState.EmptyAsset -> {}
    }
}

/**
 * The preview uses the device clock, so the sample countdown runs against real time.
 */
private fun currentTimeMs(): Long {
    return System.currentTimeMillis()
}

/**
 * The preview discards every event, so taps do nothing there.
 */
private fun ignoreIntent(event: BannerEvent) {
}
