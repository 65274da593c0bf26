/*
 * Provides a composable lambda that renders the market screen inside the app theme.
 */
package app.market

import theme.AppTheme
import androidx.compose.runtime.Composable
import market.ui.MarketUiScreen

object MarketComposableSingletons {
    private val screenContent: @Composable () -> Unit = {
        MarketUiScreen()
    }

    val lambda_1: @Composable () -> Unit = {
        AppTheme(screenContent)
    }
}
