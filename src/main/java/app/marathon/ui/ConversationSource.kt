/*
 * Supplies composable lambdas and helpers that render marathon UI parts with fixed inputs: the
 * banner and grand prize lambdas forward to private composables that add full width and theme
 * padding, and the leaderboard lambda shows a formatted string. The full screen reads
 * MarathonPartyConfig.marathonState and remembers its formatters once per composition. All its
 * action callbacks are empty, so taps change nothing, and only the clock callback returns a live
 * value.
 */
package app.marathon.ui

import androidx.compose.animation.AnimatedVisibilityScope
import ElriDex.AppTheme
import app.datetime.CountdownFormatter
import app.marathon.MarathonUiState
import app.marathon.ScoreFormatter
import app.resources.StringResources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.mimenex.trading.R
import util.format.Text

internal object ConversationSource {
    /**
     * Each val is built once when the object initializes, so every read returns the same lambda
     * instance.
     */
    val bannerContent: @Composable AnimatedVisibilityScope.(MarathonUiState.MarathonBannerState) -> Unit = { showBanner(it) }
    val leaderboardButtonContent: @Composable RowScope.() -> Unit = { leaderboardButton() }
    val grandPrizeListContent: @Composable AnimatedVisibilityScope.(List<MarathonPrize>) -> Unit = { grandPrizeList(it) }
    private val marathonUiScreenContent: @Composable () -> Unit = { marathonUiScreenContentBody() }

    @Composable
    private fun AnimatedVisibilityScope.showBanner(bannerState: MarathonUiState.MarathonBannerState) {
        MarathonBanner(
            bannerState = bannerState,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.paddings.small)
                    .padding(top = AppTheme.paddings.large),
        )
    }

    @Composable
    private fun marathonUiScreenContentBody() {
        val context = LocalContext.current
        // remember builds each formatter once and reuses it across recompositions, keeping the
        // context from the first composition.
        val countdownFormatter = remember { CountdownFormatter(context) }
        val scoreFormatter =
            remember {
                ScoreFormatter()
            }

        MarathonUiScreen(
            state = MarathonPartyConfig.marathonState,
            joinAnimationVisible = remember { mutableStateOf(true) },
            nowMillis = remember { { nowMillis() } },
            formatTime3 = remember { countdownFormatter::getTimerFormattedTime },
            formatScore = remember { scoreFormatter::format },
            onButtonClick = { ignoreEvent(it) },
            onMissClick = { onNoAction() },
            onElapsedTick = { onElapsedTick(it) },
            onGrandPrizeInfoConfirm = { onConfirm() },
            onGrandPrizeInfoDismiss = { onDismiss() },
            onNoOpClick = { onNoOpClick() },
        )
    }

    @Composable
    private fun leaderboardButton() {
        // Formats the resource string with the fixed argument 20.
        Text(
            text =
                StringResources.getString(
                    R.string.marathon_leaderboard_button_ph,
                    20,
                ),
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.grandPrizeList(marathonGrandPrizeVOs: List<MarathonPrize>) {
        MarathonGrandPrizeList(
            items = marathonGrandPrizeVOs,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.paddings.large),
        )
    }

    // No-op callbacks passed to MarathonUiScreen.
    private fun onConfirm() {
    }

    private fun onDismiss() {
    }

    private fun onNoOpClick() {
    }

    private fun ignoreEvent(it: MarathonUiState.MarathonButtonState) {
    }

    /**
     * Wall-clock epoch milliseconds, so the value shifts if the device clock is changed.
     */
    private fun nowMillis(): Long = System.currentTimeMillis()

    private fun onNoAction() {
    }

    private fun onElapsedTick(l: Long) {
    }
}
