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
    // Rebuilt only when vo.cashbackPercent changes; a new string or highlight colour alone keeps reusing the
    // cached text.
    val text = remember(vo.cashbackPercent) { highlightText(string, vo.cashbackPercent, highlight) }

    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
    )
}
