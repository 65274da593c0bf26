/*
 * Shows the lottery rules screen inside a toolbar titled with a rules button string. The view
 * model comes from Koin, and its Orbit state is collected as Compose state. LoadingContent
 * receives that state and hands its success value to uiStateMapper. DortaVioContent then renders
 * the mapped text in a scrollable rounded card.
 */
package dortavio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mimenex.trading.R
import app.ui.components.LoadingContent
import components.ToolbarScreen
import components.renderRuleLine
import androidx.compose.material3.Text
import lottery.rules.DortaVioUiState
import compose.ext.roundedBackground
import org.orbitmvi.orbit.compose.collectAsState
import org.koin.androidx.compose.koinViewModel
import resources.stringResource
import ElriDex.AppTheme
import app.text.styling.resSource
import app.lottery.rules.DortaVioViewModel

@Composable
fun DortaVioUiScreen() {
    val viewModel: DortaVioViewModel = koinViewModel()
    // Reading state through this delegate recomposes the screen whenever the view model publishes
    // a new state.
    val state by viewModel.collectAsState()
    ToolbarScreen(
        title = R.string.if_button_rules.resSource(),
        modifier = Modifier.testTag("DortaVioRoot"),
    ) {
        // The trailing lambda receives the success value, which is mapped to DortaVioUiState again
        // on every recomposition.
        LoadingContent(
            state = state,
            onRetry = {},
            modifier = Modifier.fillMaxSize(),
        ) { successState ->
            DortaVioContent(
                state = viewModel.uiStateMapper.toUiState(successState),
            )
        }
    }
}

@Composable
private fun DortaVioContent(
    state: DortaVioUiState,
) {
    // Modifier order matters here: the rounded background is drawn before verticalScroll, so the
    // card stays fixed while content scrolls. The padding comes after, so it scrolls with the
    // text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .roundedBackground(AppTheme.dimens.contentPadding, AppTheme.colors.cardBackground)
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.sectionSpacing),
    ) {
        Text(text = state.text1, style = AppTheme.typography.body)
        // The text2 value is split with lines(), so "a\nb" yields two rule lines, and an empty
        // string still yields one empty line.
        Column(
            modifier = Modifier.padding(start = AppTheme.dimens.listIndent),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        ) {
            // One entry per line of the rules text
            state.text2.lines().forEach { headline ->
                headline.renderRuleLine(Modifier.fillMaxWidth(), style = AppTheme.typography.body)
            }
        }
        // Unlike the other two blocks, this closing paragraph is read from string resources rather
        // than from the UI state.
        Text(text = stringResource(R.string.lottery_rules_text_3), style = AppTheme.typography.body)
    }
}
