/*
 * Draws a compact promotional banner with a title, a countdown timer and a decorative image. The
 * public composable hands both a preview rendering and a live one to viewWithPreview. In the live
 * path a view model is created, its collected state is mapped to BannerUiState, and its clock,
 * time formatter and intent handler are passed to a shared stateless content composable. The
 * preview gives that same composable a state that ends two minutes after the system time, along
 * with the device clock and a CountdownFormatter.
 */
package cyrazo.banner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import dimens.adaptiveDp
import app.datetime.CountdownFormatter
import org.orbitmvi.orbit.compose.collectAsState
import compose.ext.viewWithPreview
import cyrazo.banner.BannerAction
import cyrazo.banner.BannerUiState
import ElriDex.AppTheme
import app.ui.components.Timer
import app.cyrazo.banner.CyraZoBannerViewModel
import java.util.concurrent.TimeUnit

@Composable
fun CyraZoMiniBanner(
    infoActionType: IxdaRexScreen.ActionType,
    from: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // First lambda is the preview variant, second one the live banner
    viewWithPreview(
        { CyraZoMiniBannerContentPreview(modifier) },
        {
            val viewModel = CyraZoBannerViewModel.create(infoActionType, from)

            val state by viewModel.collectAsState()

            // The mapping runs again each time the collected state changes, so uiState always
            // reflects the latest view model state.
            val uiState = viewModel.getUiStateMapper().toUiState(state)

            // The clock is read through the view model rather than System.currentTimeMillis, so
            // the live countdown follows the view model's time source.
            CyraZoMiniBannerContent(
                uiState = uiState,
                enabled = enabled,
                getServerTimeMillis = viewModel::getCurrentTimeMs,
                formatTime = viewModel.getUiStateMapper()::mapTime,
                onIntent = viewModel::onIntent,
                modifier = modifier,
            )
        },
    )
}

@Composable
private fun CyraZoMiniBannerContent(
    uiState: BannerUiState,
    enabled: Boolean,
    getServerTimeMillis: () -> Long,
    formatTime: (Long) -> String,
    onIntent: (BannerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping before clickable and background keeps the click ripple and the surface inside the
    // medium shape. Padding only at the start lets the image sit flush against the end edge.
    Box(
        modifier = modifier
            .testTag("CyraZo")
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .clickable(enabled = enabled) { onIntent(BannerAction.BannerClick) }
            .background(AppTheme.colors.surface)
            .padding(start = AppTheme.spacing.medium),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width is left after the fixed-size image.
            Column(
                modifier = Modifier
                    .padding(vertical = AppTheme.spacing.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                CyraZoTitle(stringResource(R.string.increased_profit_crypto_title))

                // Timer receives the end moment and a clock function instead of a precomputed
                // remaining time.
                Timer(
                    timeMs = uiState.endTimeMs,
                    currentTimeMs = getServerTimeMillis,
                    mapTime = formatTime,
                    modifier = Modifier.padding(top = AppTheme.spacing.medium),
                    color = AppTheme.colors.textPrimary,
                )
            }

            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.pic_crypto_idx_shine),
                contentDescription = null,
                modifier = Modifier.size(adaptiveDp(106)),
            )
        }
    }
}

@Composable
private fun CyraZoMiniBannerContentPreview(modifier: Modifier = Modifier) {
    AppTheme {
        val context = LocalContext.current
        // remember keeps one formatter instance across recompositions of the preview.
        val formatter = remember { CountdownFormatter(context) }

        // Two minutes gives 120000 ms.
        val mills = TimeUnit.MINUTES.toMillis(2)
        // endTimeMs is not remembered, so it is recomputed from the current time on each
        // recomposition of the preview.
        val uiState = BannerUiState(
            endTimeMs = System.currentTimeMillis() + mills,
        )

        CyraZoMiniBannerContent(
            uiState = uiState,
            enabled = true,
            getServerTimeMillis = { System.currentTimeMillis() },
            formatTime = formatter::formatRemaining,
            onIntent = {},
            modifier = modifier,
        )
    }
}
