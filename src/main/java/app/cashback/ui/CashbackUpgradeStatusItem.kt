/*
 * Renders a full-width info block saying the user's status is too low for cashback. The
 * description includes the percent from the value object, and a primary button passes taps to the
 * caller's onUpgradeClick.
 */
package app.cashback.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mimenex.trading.R
import common.isPortraitOrientation
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import components.CustomButton
import app.ui.components.InfoBlock
import modifiers.decorated
import ElriDex.AppTheme

/**
 * vo supplies only cashbackPercent, which fills the format argument of the description string;
 * onUpgradeClick runs on each button tap.
 */
@Composable
public fun CashbackUpgradeStatusItem(
    vo: CashbackUpgradeStatusItemVO,
    onUpgradeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, ahead of the test tag, full width and
    // decoration added here.
    InfoBlock(
        icon = {
            if (isPortraitOrientation()) {
                // The illustration shows only in portrait; in landscape the icon slot stays empty,
                // and the null contentDescription keeps screen readers from announcing it.
                Image(
                    painter = painterResource(R.drawable.pic_place_cashback),
                    contentDescription = null,
                )
            }
        },
        title = stringResource(R.string.cashback_not_enough_status_title),
        description = stringResource(R.string.cashback_not_enough_status_text, vo.cashbackPercent),
        // Кнопка "Upgrade your status"
        content = {
            CustomButton(
                "MainActionButton",
                ButtonStyle.Primary,
                ComponentSize.Large,
                onUpgradeClick,
            ) {
                // Theme horizontal padding keeps the label inset from the button edges.
                Text(
                    text = stringResource(R.string.upgrade_your_status),
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                )
            }
        },
        modifier = modifier
            .testTag("UpgradeStatus")
            .fillMaxWidth()
            .decorated(),
    )
}

@Preview
@Composable
private fun CashbackUpgradeStatusItemPreview() {
    // Preview with a sample percent and a click handler that does nothing.
    CashbackUpgradeStatusItem(
        vo = CashbackUpgradeStatusItemVO(cashbackPercent = "4%"),
        onUpgradeClick = {},
    )
}
