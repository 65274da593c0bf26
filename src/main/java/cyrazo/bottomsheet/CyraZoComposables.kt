package cyrazo.bottomsheet

import androidx.compose.runtime.Composable
import app.profit.ui.CyraZoUiScreen
import app.theme.AppTheme

object CyraZoComposables {

    /**
     * The increased-profit sheet of the trading screen, in the app theme; its banner reports shows
     * and clicks as the trading-screen bottom sheet.
     */
    val contentLambda: @Composable () -> Unit = {
        AppTheme {
            CyraZoUiScreen(from = "lanterel_bottomsheet")
        }
    }
}
