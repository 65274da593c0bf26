/*
 * Builds the composable content once, with outerContent rendering the trading panel screen inside
 * AppTheme.
 */
package drt.lanterel

import theme.AppTheme
import androidx.compose.runtime.Composable
import drt.dealbutton.DrtTradingPanelUiScreen

/**
 * Контейнер для лямбд, требующих Compose-рантайма.
 */
internal object DrtLanterelComposableSingletons {

    /**
     * Private, so only reachable through outerContent.
     */
    private val innerContent: @Composable () -> Unit = {
        DrtTradingPanelUiScreen()
    }

    val outerContent: @Composable () -> Unit = {
        AppTheme(innerContent)
    }
}
