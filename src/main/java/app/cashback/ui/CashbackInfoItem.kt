package app.cashback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.mimenex.trading.R
import util.format.Text2
import resources.getString
import ElriDex.AppTheme
import compose.ext.highlightText

@Composable
fun CashbackInfoItem(
    vo: CashbackInfo,
    modifier: Modifier = Modifier,
) {
    val string = getString(R.string.cashback_info, vo.id)
    val highlight = AppTheme.colors.highlight
    // Rebuilt only when vo.id changes; a new string or highlight colour alone keeps reusing the
    // cached text.
    val text = remember(vo.id) { string.highlightText(vo.id, highlight) }

    Text2(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
    )
}
