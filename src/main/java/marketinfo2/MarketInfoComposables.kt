/*
 * Holds one composable lambda drawing MarketInfoUiScreen inside AppTheme for its styling.
 */
package marketinfo2

import androidx.compose.runtime.Composable
import market.info.ui.MarketInfoUiScreen
import theme.AppTheme

object MarketInfoComposables {
    val previewContent: @Composable () -> Unit = {
        AppTheme {
            MarketInfoUiScreen()
        }
    }
}
