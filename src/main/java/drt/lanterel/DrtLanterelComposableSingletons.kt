package drt.lanterel

import theme.AppTheme
import androidx.compose.runtime.Composable
import drt.dealbutton.TradingPanelScreen

/**
 * Контейнер для лямбд, требующих Compose-рантайма.
 */
internal object DrtLanterelComposableSingletons {

    private val innerContent: @Composable () -> Unit = {
        TradingPanelScreen()
    }

    /**
     * One shared lambda instance, so TradingPanelScreen always renders inside AppTheme.
     */
    val outerContent: @Composable () -> Unit = {
        AppTheme(innerContent)
    }
}
