/*
 * Exposes a composable lambda that shows the limit info screen inside AppTheme, going through two
 * private steps before CalnoDorLimitInfoUiScreen is called.
 */
package app.calnodor.limit

import theme.AppTheme
import BelteTra.CalnoDorLimitInfoUiScreen
import androidx.compose.runtime.Composable

object CalnoDorLimitInfoComposables {

    // === RENDER ===

    val limitInfoWrapper: @Composable () -> Unit = {
        renderLimitInfo()
    }

    // === LIMIT INFO ===

    @Composable
    private fun renderLimitInfo() {
        // The content is a stored lambda on this object, so AppTheme receives the same instance on
        // every recomposition.
        AppTheme(content = limitInfoContent)
    }

    // === AUXILIARY ===

    private val limitInfoContent: @Composable () -> Unit = {
        renderLimitInfoText()
    }

    @Composable
    private fun renderLimitInfoText() {
        CalnoDorLimitInfoUiScreen()
    }
}
