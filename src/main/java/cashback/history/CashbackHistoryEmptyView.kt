/*
 * Draws the empty cashback history state as an InfoBlock whose icon, title and description all
 * come from app resources.
 */
package cashback.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.components.AppIcon
import app.ui.components.InfoBlock
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
fun CashbackHistoryEmptyView(
    modifier: Modifier = Modifier,
) {
    // Padding is chained onto the caller's modifier, so any modifiers the caller passes still
    // apply and the themed vertical spacing is added after them.
    InfoBlock(
        modifier = modifier.padding(vertical = AppTheme.paddings.m),
        icon = {
            AppIcon(
                painter = painterResource(R.drawable.ic_empty_history_40),
                tint = AppTheme.colors.iconTint,
            )
        },
        title = stringResource(R.string.cashback_history_empty_title),
        description = stringResource(R.string.cashback_history_empty_text),
    )
}

/**
 * Renders with the default Modifier only.
 */
@Preview
@Composable
private fun emptyViewPreview() =
    CashbackHistoryEmptyView()
