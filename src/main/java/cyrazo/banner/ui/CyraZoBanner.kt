/*
 * Renders a promotional card with an image, a title, body text, a countdown timer and an info
 * icon, plus a deposit button on tablets. In the live path, the public composable builds a view
 * model from the action type and source string and collects its Orbit state. It maps that state to
 * a BannerUiState and passes it down along with the time callbacks and an intent handler. The
 * inner content composable only receives data and lambdas, so the live path and the preview path
 * share one layout. Clicks go back to the view model as BannerAction values.
 */
package cyrazo.banner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.datetime.CountdownFormatter
import app.cyrazo.banner.CyraZoBannerViewModel
import ElriDex.AppTheme
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import components.TintedIcon
import app.ui.components.Timer
import compose.ext.PreviewOrContent
import compose.ext.appClickable
import com.mimenex.trading.R
import cyrazo.banner.BannerUiState
import cyrazo.banner.BannerAction
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import org.orbitmvi.orbit.compose.collectAsState
import java.util.concurrent.TimeUnit

/**
 * The state is re-mapped through getUiStateMapper on each recomposition. The same mapper's mapTime
 * is passed in as the timer formatter. The "CyraZo" test tag is added only in the live branch, not
 * in the preview.
 */
@Composable
fun CyraZoBanner(
    infoActionType: IxdaRexScreen.ActionType,
    from: String,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
) {
    // The preview lambda never creates the view model; it renders fixed sample data instead.
    PreviewOrContent(
        preview = { BannerContentPreview(modifier) },
        content = {
            val viewModel = CyraZoBannerViewModel.create(infoActionType, from)
            val state by viewModel.collectAsState()
            val banner = viewModel.getUiStateMapper().toUiState(state)

            BannerContent(
                banner = banner,
                isTablet = isTablet,
                getCurrentTimeMs = viewModel::getCurrentTimeMs,
                formatTime = viewModel.getUiStateMapper()::mapTime,
                onIntent = viewModel::onIntent,
                modifier = modifier.testTag("CyraZo"),
            )
        },
    )
}

/**
 * getCurrentTimeMs is a lambda rather than a value, so the timer can ask for the current time
 * itself instead of using a time captured at composition.
 */
@Composable
private fun BannerContent(
    banner: BannerUiState,
    isTablet: Boolean,
    getCurrentTimeMs: () -> Long,
    formatTime: (Long) -> String,
    onIntent: (BannerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column lays out in normal flow while the timer and the icon overlay the top corners.
    // There is no top padding here, so the image sits at the top edge and the overlays add their
    // own top spacing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.large)
            .background(AppTheme.colors.backgroundPrimary)
            .padding(horizontal = AppTheme.dimens.spaceMd)
            .padding(bottom = AppTheme.dimens.spaceMd),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.pic_crypto_idx_shine),
                contentDescription = null,
                modifier = Modifier.width(106.dp),
            )

            CyraZoTitle(stringResource(R.string.increased_profit_crypto_title))

            Text(
                text = stringResource(R.string.increased_profit_main_text),
                modifier = Modifier.padding(top = AppTheme.dimens.spaceXxs),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyRegular,
            )

            // Only tablets get the button, so on other devices this banner never sends
            // DepositClick.
            if (isTablet) {
                AppButton(
                    testTag = "MainActionButton",
                    style = ButtonStyle.Primary,
                    scale = ComponentSize.Large,
                    onClick = { onIntent(BannerAction.DepositClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.spaceMd),
                ) {
                    Text(text = stringResource(R.string.increased_profit_button))
                }
            }
        }
        // endTimeMs is an absolute timestamp. For example, the preview sets it to now plus 120000
        // ms, so the countdown starts near two minutes.
        Timer(
            timeMs = banner.endTimeMs,
            currentTimeMs = getCurrentTimeMs,
            mapTime = formatTime,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = AppTheme.dimens.spaceMd),
            color = AppTheme.colors.backgroundSecondary,
        )
        // Declared after the timer, so it is drawn above it if the two overlap.
        InfoIcon(
            onClick = { onIntent(BannerAction.InfoClick) },
        )
    }
}

/**
 * A BoxScope extension, which gives access to align(TopEnd) inside the parent Box.
 */
@Composable
private fun BoxScope.InfoIcon(onClick: () -> Unit) {
    // clip comes before appClickable, so the click area is bounded by the small shape. The top
    // padding applied afterwards falls inside that area and is clickable too.
    TintedIcon(
        painter = painterResource(R.drawable.ic_info),
        modifier = Modifier
            .testTag("InfoButton")
            .clip(AppTheme.shapes.small)
            .appClickable(onClick = onClick)
            .align(Alignment.TopEnd)
            .padding(top = AppTheme.dimens.spaceMd),
        tint = AppTheme.colors.iconSecondary,
    )
}

/**
 * isTablet defaults to true so the preview shows the deposit button, and its intents are ignored.
 */
@Composable
private fun BannerContentPreview(
    modifier: Modifier = Modifier,
    isTablet: Boolean = true,
) {
    AppTheme {
        val context = LocalContext.current
        // remember keeps one formatter across recompositions instead of building a new one each
        // time.
        val timeFormatter = remember { CountdownFormatter(context) }
        BannerContent(
            banner = BannerUiState(endTimeMs = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2)),
            isTablet = isTablet,
            getCurrentTimeMs = { System.currentTimeMillis() },
            formatTime = timeFormatter::formatRemaining,
            onIntent = { },
            modifier = modifier,
        )
    }
}
