/*
 * Renders a cashback card with an animated balance, a bordered countdown block and a full-width
 * trade button, stacked vertically. FutureCashbackItem takes the balance and endTimeMs from the
 * view object and passes the clock and formatting lambdas down to the child composables.
 * TimerBlock is a private helper that only this card uses. The caller supplies the clock and the
 * formatters, and the shown code declares no state of its own.
 */
package app.cashback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ComponentSize
import app.ui.components.AnimatedBalanceText
import app.ui.components.TimerText
import app.ui.components.CustomButton
import app.ui.components.iconCenterInside
import app.ui.components.ButtonStyle
import ElriDex.AppTheme
import com.mimenex.trading.R

/**
 * currentTimeMs is passed on as a function rather than a sampled value, so TimerText reads the
 * time whenever it calls it, not once here.
 */
@Composable
private fun TimerBlock(
    endTimeMs: Long,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
) {
    // The border comes before the padding in the chain, so the stroke sits on the outer edge and
    // the content is inset by medium spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(AppTheme.strokes.thin, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        iconCenterInside(
            painter = painterResource(id = R.drawable.ic_refresh),
            tint = AppTheme.colors.icon,
        )
        Text(
            text = stringResource(id = R.string.cashback_tomorrow_text),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        TimerText(
            endTimeMs = endTimeMs,
            currentTimeMs = currentTimeMs,
            mapTime = mapTime,
            style = AppTheme.typography.title,
        )
    }
}

/**
 * The caller's modifier goes only to the outer Column. Each child builds its own Modifier, so the
 * outer background and padding are not applied twice.
 */
@Composable
fun FutureCashbackItem(
    vo: FutureCashbackItemVO,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    mapBalance: (Long) -> String,
    onTradeButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the large-shaped fill also covers the padded area.
    // Swapping the two would leave the padding uncoloured.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background, AppTheme.shapes.large)
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        AnimatedBalanceText(
            balance = vo.balance,
            mapBalance = mapBalance,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface, AppTheme.shapes.medium)
                .padding(AppTheme.spacing.large),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        TimerBlock(
            endTimeMs = vo.endTimeMs,
            currentTimeMs = currentTimeMs,
            mapTime = mapTime,
        )
        // The button fills the width and passes onTradeButtonClick on unchanged, so the card does
        // nothing itself on a tap.
        CustomButton(
            testTag = "TradeButton",
            style = ButtonStyle.Primary,
            scale = ComponentSize.Small,
            onClick = onTradeButtonClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.cashback_trade_button))
        }
    }
}
