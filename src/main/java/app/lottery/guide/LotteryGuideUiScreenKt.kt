/*
 * Shows a scrolling list of guide cards under a toolbar. The screen gets its view model from Koin,
 * collects the view model's state, and passes it to a loading wrapper. On success, the wrapper
 * calls back with the loaded state, which is mapped into a UI model. Each entry of that model
 * becomes one row, with a title, secondary text and an icon.
 */
package app.lottery.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.mvi.collectAsState
import app.text.styling.AppResources
import ElriDex.AppTheme
import compose.ext.roundedBackground
import app.ui.components.LoadingContent
import app.ui.components.ToolbarScreen
import com.mimenex.trading.R
import lottery.guide.LotteryGuideUiState
import lottery.guide2.LotteryGuideViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LotteryGuideUiScreen() {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same view model.
    val viewModel = koinViewModel<LotteryGuideViewModel>()

    // Because state is read through a delegate, each new emission recomposes whatever reads state
    // below.
    val state by viewModel.collectAsState()

    ToolbarScreen(
        title = AppResources.resSource(
            textRes = R.string.if_button_how_it_works,
        ),
        modifier = Modifier.testTag("LotteryGuideRoot"),
        content = {
            LoadingContent(
                state = state,
                onRetry = { },
                modifier = Modifier.fillMaxSize(),
                content = { successState ->
                    // The view model maps the loaded state into the model shown on screen
                    LotteryGuideContent(viewModel.uiStateMapper.toUiState(successState))
                },
            )
        },
    )
}

@Composable
private fun LotteryGuideContent(uiModel: LotteryGuideUiState) {
    // Modifier order matters here. The rounded background comes before verticalScroll, so it fills
    // the viewport and stays still. The padding comes after it, so it pads the scrolled content
    // and moves with the items.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .roundedBackground(AppTheme.dimens.paddingMedium, AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
    ) {
        // Items are keyed only by position, and they appear in list order. An empty list leaves
        // just the empty background.
        uiModel.lotteryGuideItemVOs.forEach { item ->
            LotteryGuideItem(item, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun LotteryGuideItem(
    item: LotteryGuideItemVO,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the fill takes the card shape. Padding comes last, so it
    // sits inside the filled area.
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.cardBackground)
            .padding(horizontal = AppTheme.dimens.paddingMedium, vertical = AppTheme.dimens.paddingSmall),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the width left after the icon is measured. Long text wraps
        // instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                modifier = Modifier.padding(bottom = AppTheme.dimens.extraSmall),
                style = AppTheme.typography.title,
            )

            Text(
                text = item.text,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }

        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(item.iconResourceId),
            contentDescription = null,
            modifier = Modifier
                .clip(AppTheme.shapes.icon)
                .background(AppTheme.colors.iconBackground)
                .padding(AppTheme.dimens.paddingSmall),
            tint = AppTheme.colors.iconTint,
        )
    }
}
