/*
 * Builds a themed text line from a localized string formatted with the cashback percent, passing
 * that string, the percent and the theme highlight colour to highlightText.
 */
package app.cashback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.mimenex.trading.R
import util.format.Text
import resources.getString
import ElriDex.AppTheme
import compose.ext.highlightText

@Composable
internal fun CashbackInfoItem(
    vo: CashbackInfoItemVO,
    modifier: Modifier = Modifier,
) {
    val string = getString(R.string.cashback_info, vo.cashbackPercent)
    val highlight = AppTheme.colors.highlight
    // Rebuilt when vo.cashbackPercent, the string or the highlight colour changes; otherwise the
    // cached text is reused.
    val text = remember(string, vo.cashbackPercent, highlight) { highlightText(string, vo.cashbackPercent, highlight) }

    // Text here is the util.format.Text import, not the Material composable, and receives the text
    // from highlightText.
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
    )
}
