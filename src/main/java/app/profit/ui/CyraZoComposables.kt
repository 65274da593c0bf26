/*
 * Holds Compose lambdas for a bottom sheet. One is button content with a label from a string
 * resource. The other is a private sheet body that renders CyraZoContent with a test asset.
 */
package app.profit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.datetime.CountdownFormatter
import com.mimenex.trading.R
import cyrazo.banner.ui.TestAssets
import util.format.Text

object CyraZoComposables {

    val afterDepositButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.increased_profit_bs_after_dep_button))
    }

    // Bottom sheet content filled with a test asset.
    private val bottomSheetContent: @Composable () -> Unit =
        @Composable {
            val context = LocalContext.current
            // remember keeps one formatter, bound to the current context, across recompositions
            // instead of building a new one each time.
            val timeFormat = remember { CountdownFormatter(context) }
            val previewAsset = TestAssets.getTestAsset()
            // currentTime is passed as a lambda, so the content reads the clock whenever it calls
            // it rather than once at composition. The empty onEvent drops every event.
            CyraZoContent(
                state = previewAsset,
                currentTime = { System.currentTimeMillis() },
                mapTime = timeFormat::formatRemaining,

                onEvent = {},
            )
        }
}
