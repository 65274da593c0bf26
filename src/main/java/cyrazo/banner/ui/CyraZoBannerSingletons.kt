/*
 * Holds one shared composable row lambda that renders the short add-funds label as banner button
 * content.
 */
package cyrazo.banner.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.mimenex.trading.R
import resources.stringResource
import util.format.Text

object CyraZoBannerSingletons {
    val bannerButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_funds_short))
    }
}
