/*
 * Holds the trading screen's Compose content: the connection error panel wrapped in the app theme.
 */
package app.trading.screens

import androidx.compose.runtime.Composable
import connection.ConnectionErrors
import theme.AppTheme

internal object TradingComposables {

    val tradingComposable = @Composable {
        AppTheme(contentComposable)
    }

    private val contentComposable = @Composable {
        ConnectionErrors.ConnectionErrorPanel()
    }

}
