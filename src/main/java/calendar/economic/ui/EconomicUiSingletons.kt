/*
 * Provides two shared composable lambdas for lazy-list item slots, one drawing a padded empty view
 * and one a centered divider; as object properties, each is created once and reused.
 */
package calendar.economic.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import calendar.ui2.CalendarEmptyView
import style.DividerStyle
import ElriDex.AppTheme
import util.format.MaterialDividers

object EconomicUiSingletons {

    /**
     * Renders the empty-state view below, not an event row.
     */
    val eventItemLambda: @Composable LazyItemScope.() -> Unit = { EconomicEmptyView() }


    /**
     * A full-width box with theme item padding above and below centers the default divider.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppTheme.paddings.itemPadding()
                ),
            contentAlignment = Alignment.Center
        ) {
            MaterialDividers.Divider(
                color = AppTheme.colors.dividerColor(),
                style = DividerStyle.Default
            )
        }
    }

    @Composable
    private fun EconomicEmptyView() {
        // Passes theme content padding as the empty view's modifier.
        CalendarEmptyView.showEmptyView(
            Modifier.padding(AppTheme.paddings.contentPadding())
        )
    }
}
