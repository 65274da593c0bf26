/*
 * Holds one reusable row-scoped composable lambda that shows the localized dashboard show-more
 * text in the theme's button style, stored as a value so every caller shares the same instance.
 */
package app.dashboard.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme
import androidx.compose.material3.Text

internal object MixedItemsComposables {

    val showMoreButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dashboard_button_show_more),
            style = AppTheme.typography.button,
        )
    }
}
