/*
 * Holds composable lambdas for the small menu: item content that shows a dot badge, and a preview
 * column that lists every tournament tab.
 */
package components.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.badge.DotBadge

internal object SmallMenuListItemComposables {

    val smallMenuItemContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        DotBadge()
    }

    // Preview items do nothing when clicked.
    private fun ignoreClick(event: TabSelectionEvent){}

    val previewColumnContent: @Composable ((ColumnScope).() -> Unit) = {
        TournamentTabs.tabs.forEach {
            // Clicks go to ignoreClick, so preview rows never react.
            SmallMenuListItem(it, ::ignoreClick)
        }
    }

}
