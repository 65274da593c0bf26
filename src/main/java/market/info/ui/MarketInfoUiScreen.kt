/*
 * Builds a scrolling, read-only page that explains the market coin, shown inside a toolbar whose
 * title is the same header string used by the first section. The entry composable gets a
 * MarketInfoViewModel from the factory in LocalDependencies, collects its UI state and passes it
 * to LoadingContent. When a MarketInfoState arrives, the view model's uiStateMapper turns it into
 * a MarketInfoUiState whose turnover string is the only dynamic value on the page. All other text
 * comes from string resources, with coin names and the brand substituted into placeholder strings,
 * in the section order fixed by MarketInfoContent.
 */
package market.info.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.components.LoadingContent
import app.ui.components.ToolbarScreen
import com.mimenex.trading.R
import common.LocalDependencies
import common.screenPadding
import marketinfo.MarketInfoUiState
import marketinfo.MarketInfoState
import marketinfo2.MarketInfoViewModel
import app.mvi.collectUiState
import app.text.styling.TextSource
import app.text.styling.resSource
import app.text.styling.resolveText
import app.text.styling.stringSource
import ElriDex.AppTheme

@Composable
fun MarketInfoUiScreen() {
    // The factory is read from the composition local, so this screen must be composed under a
    // provider of LocalDependencies; viewModel() keeps one instance per owning ViewModelStoreOwner
    // across recompositions.
    val viewModel: MarketInfoViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    // Reading uiState through the delegate subscribes this composable, so each new state emitted
    // by the view model recomposes the screen.
    val uiState by viewModel.collectUiState()

    // The toolbar title uses the same header resource and singular coin name as WhatIsBlock, so
    // editing either string changes both the toolbar and the first heading; UI tests can locate
    // the screen by the "MarketInfoRoot" tag.
    ToolbarScreen(
        stringResource(
                R.string.market_info_page_what_is_coin_header_ph,
                stringResource(R.string.market_coin)
            ).stringSource(),
        Modifier.testTag("MarketInfoRoot")
    ) {
        // The content lambda only ever receives a MarketInfoState. The mapper runs on every
        // recomposition of this lambda.
        LoadingContent(
            uiState,
            viewModel::loadBalance,
            Modifier.fillMaxSize()
        ) { successState: MarketInfoState ->
            MarketInfoContent(viewModel.uiStateMapper.present(successState))
        }
    }
}

@Composable
private fun MarketInfoContent(uiModel: MarketInfoUiState) {
    // Modifier order matters: screenPadding sits outside verticalScroll, so that inset stays
    // fixed, while the padding after verticalScroll belongs to the scrolled content. The block
    // composables emit their Titles and Paragraphs straight into this Column, so spacedBy puts
    // single padding between every heading and paragraph, not just between sections.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding(AppTheme.paddings.double, AppTheme.sizes.screenInset)
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.paddings.double),
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.single)
    ) {
        // The image is decorative, with a null contentDescription so accessibility services skip
        // it; Fit scales the drawable to lie fully inside the 104dp-high, full-width area without
        // cropping.
        Image(
            painter = painterResource(R.drawable.pic_coins),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp),
            contentScale = ContentScale.Fit
        )
        WhatIsBlock()
        HowToEarnBlock()
        // The extra vertical padding adds to the Column spacing, setting the formula row apart
        // from the text above and below.
        FormulaBlock(
            turnover = uiModel.turnover,
            modifier = Modifier.padding(vertical = AppTheme.paddings.double)
        )
        HowToUseBlock()
        ExpirationBlock()
        NeedToKnowBlock()
    }
}

@Composable
private fun WhatIsBlock() {
    Title(
        text = stringResource(
            R.string.market_info_page_what_is_coin_header_ph,
            stringResource(R.string.market_coin)
        )
    )
    // Format arguments fill placeholders by position, so their order (plural name, short name,
    // brand) must match the resource; a resource that asks for more arguments than are passed
    // makes formatting throw.
    Paragraph(
        text = stringResource(
            R.string.market_info_page_what_is_coin_text,
            stringResource(R.string.market_coin_multiple),
            stringResource(R.string.market_coin_short),
            stringResource(R.string.brand)
        ),
        modifier = Modifier.padding(bottom = AppTheme.paddings.double)
    )
}

@Composable
private fun HowToEarnBlock() {
    Title(
        text = stringResource(
            R.string.market_info_page_how_to_earn_header_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_how_to_earn_text_1_ph,
            stringResource(R.string.market_coin_multiple),
            stringResource(R.string.brand)
        )
    )
    Paragraph(
        text = stringResource(R.string.market_info_page_how_to_earn_text_2)
    )
    Paragraph(
        text = stringResource(R.string.market_info_page_how_to_earn_text_3)
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_how_to_earn_text_4_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
}

@Composable
private fun HowToUseBlock() {
    Title(
        text = stringResource(
            R.string.market_info_page_how_to_use_header_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_how_to_use_text_1_ph,
            stringResource(R.string.market_coin_short),
            stringResource(R.string.brand)
        )
    )
    Paragraph(
        text = stringResource(R.string.market_info_page_how_to_use_text_2)
    )
    // Bottom padding on a block's last paragraph widens the gap before the next section;
    // WhatIsBlock and ExpirationBlock end the same way.
    Paragraph(
        text = stringResource(R.string.market_info_page_how_to_use_text_3),
        modifier = Modifier.padding(bottom = AppTheme.paddings.double)
    )
}

@Composable
private fun NeedToKnowBlock() {
    Title(
        text = stringResource(R.string.market_info_page_need_to_know_header)
    )
    Paragraph(
        text = stringResource(R.string.market_info_page_need_to_know_text_1)
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_need_to_know_text_2_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_need_to_know_text_3_ph,
            stringResource(R.string.market_coin_short),
            stringResource(R.string.market_coin_multiple),
            stringResource(R.string.brand)
        )
    )
}

@Composable
private fun Title(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.headlineMedium
    )
}

@Composable
private fun Paragraph(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.bodyMedium
    )
}

// Shows "<turnover> = 1 <coin>" as two boxes joined by an equals sign.
@Composable
private fun FormulaBlock(turnover: String, modifier: Modifier = Modifier) {
    // Centering vertically keeps the "=" level with the two boxes even when their heights differ.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.single),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The turnover string from the mapped state is shown as given, with no formatting here,
        // above a resource label.
        RoundedBoxWithText(
            value = turnover.stringSource(),
            label = R.string.market_info_page_turnover.resSource()
        )
        // The "=" text has no weight, so it keeps its natural width and the two weighted boxes
        // share the rest of the row equally.
        Text(
            text = "=",
            modifier = Modifier.padding(vertical = AppTheme.paddings.double),
            style = AppTheme.typography.titleLarge
        )
        // The right side is always one coin, so the row reads as the turnover needed for a single
        // coin.
        RoundedBoxWithText(
            value = "1".stringSource(),
            label = R.string.market_coin.resSource(),
            iconRes = R.drawable.ic_coin
        )
    }
}

@Composable
private fun ExpirationBlock() {
    Title(
        text = stringResource(
            R.string.market_info_page_expiration_header_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_expiration_text_1_ph,
            stringResource(R.string.market_coin_multiple)
        )
    )
    Paragraph(
        text = stringResource(
            R.string.market_info_page_expiration_text_2_ph,
            stringResource(R.string.market_coin_multiple),
            stringResource(R.string.brand),
            stringResource(R.string.market_coin)
        ),
        modifier = Modifier.padding(bottom = AppTheme.paddings.double)
    )
}

@Composable
private fun RowScope.RoundedBoxWithText(
    value: TextSource,
    label: TextSource,
    iconRes: Int? = null,
) {
    // clip comes before background so the fill takes the rounded shape; padding after background
    // insets the content inside the filled area.
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.large)
            .weight(1f)
            .background(AppTheme.colors.background)
            .padding(AppTheme.paddings.half),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed rowHeight keeps the value line the same height with or without an icon, so
            // the value lines of the two boxes line up.
            Row(
                modifier = Modifier.height(AppTheme.paddings.rowHeight),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.quarter)
            ) {
                // The icon is drawn only when a resource id is given; with the default null the
                // value text stands alone.
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.padding(end = AppTheme.paddings.quarter),
                        tint = AppTheme.colors.iconTint
                    )
                }
                Text(
                    text = value.resolveText(),
                    style = AppTheme.typography.titleMedium
                )
            }
            Text(
                text = label.resolveText(),
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}
