/*
 * Holds composable lambdas that draw menu list item badges, one per badge state kind, plus a
 * preview column of menu buttons. As object vals, each lambda is created once and the same
 * instance is shared by every caller. The count and dot lambdas wrap their badge in a centered Box
 * with small padding; the others call their badge directly.
 */
package components.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.badge.AttentionBadge
import app.badge.BadgeState
import app.badge.CounterBadge
import app.badge.DoneBadge
import app.badge.DotBadge
import app.badge.NewBadge
import ElriDex.AppTheme
import visibility.BadgeVisibilityScope

/**
 * Singleton composable lambdas for MenuListItem badge content and its preview.
 */
internal object MenuListItemSingletons {
    /**
     * Padding goes on the start and top edges only, unlike the dot badge, which is padded on every
     * side.
     */
    val countBadgeContent: @Composable BadgeVisibilityScope.(BadgeState.Count) -> Unit = { countBadge ->
        val state = countBadge
        Box(
            modifier = Modifier.padding(start = AppTheme.spacing.small, top = AppTheme.spacing.small),
            contentAlignment = Alignment.Center,
        ) {
            // The number shown comes straight from the Count state passed in.
            CounterBadge(state.count)
        }
    }
    val iconContent: @Composable BadgeVisibilityScope.(BadgeState.Attention) -> Unit = { AttentionBadge() }
    val trailingContent: @Composable BadgeVisibilityScope.(BadgeState.Done) -> Unit = { DoneBadge() }
    /**
     * Draws nothing, for row slots that need content but should stay empty.
     */
    val emptyContent: @Composable (RowScope.() -> Unit) = {}
    val badgeContent: @Composable BadgeVisibilityScope.(BadgeState.New) -> Unit =
        @Composable { NewBadge() }
    val contentRow: @Composable BadgeVisibilityScope.(BadgeState.Dot) -> Unit =
        @Composable {
            Box(
                modifier = Modifier.padding(AppTheme.spacing.small),
                contentAlignment = Alignment.Center,
            ) {
                DotBadge()
            }
        }
    /**
     * Renders one full-width MenuItemButton for each entry in ChatPalettes.tabs, in list order.
     */
    private val previewColumnContent: @Composable (ColumnScope.() -> Unit) = {
        for (tab in ChatPalettes.tabs) {
            // Preview only: selecting an item does nothing.
            MenuItemButton(
                item = tab,
                onTabSelected = androidx.compose.runtime.remember { { _ -> } },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
