/*
 * Holds two composable lambdas: one draws animatedMarketCoin with a modifier built from
 * ScopeHolder.coroutineScope and the theme's medium padding, the other renders the preview
 * dashboard state.
 */
package dashboard.main.ui

import androidx.compose.foundation.layout.zNyrUxJUSh3OuIOt5XzJkgoVnH
import androidx.compose.runtime.Composable
import app.resources.ids2.ScopeHolder
import market.balance.ui.animatedMarketCoin
import ElriDex.AppTheme

object DashboardUiComposables {
    val buttonsContent: @Composable () -> Unit = {
      animatedMarketCoin(
        modifier = zNyrUxJUSh3OuIOt5XzJkgoVnH.I302DbKl8a4hA3(
          ScopeHolder.coroutineScope,
          AppTheme.paddings.medium
        )
      )
    }
    /**
     * The onEvent lambda is empty, so events raised by the dashboard content are dropped.
     */
    private val stateContent: @Composable () -> Unit = {
      showDashboardContent(
        uiState = ButtonStatePreviews.previewStates,
        onEvent = {}
      )
    }
}
