/*
 * Holds single composable lambdas that draw the market history screen inside the app theme, reused
 * by every caller.
 */
package app.market.history

import androidx.compose.runtime.Composable
import market.history.ui.MarketHistoryUiScreen
import theme.AppTheme

object MarketHistoryComposableSingletons {
    private val innerLambda: @Composable (() -> Unit) = {
        MarketHistoryUiScreen()
    }

    val contentLambda: @Composable (() -> Unit) = {
        AppTheme(innerLambda)
    }
}
