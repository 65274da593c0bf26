package app.chart.annotations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ElriDex.AppTheme

/**
 * Content of the DRT corridor box: a translucent band in the DRT colour; for an open deal the elapsed
 * part (progress, 0..1 from the left) is filled in the win or loss colour.
 */
@Composable
fun TradeResultContent(vo: TradeResult) {
    val colors = AppTheme.colors
    Box(Modifier.fillMaxSize().background(colors.drt.copy(alpha = 0.12f))) {
        if (vo is TradeResult.Deal) {
            val fill = if (vo.isWin) colors.iconPositive else colors.iconNegative
            Box(Modifier.fillMaxHeight().fillMaxWidth(vo.progress).background(fill.copy(alpha = 0.2f)))
        }
    }
}
