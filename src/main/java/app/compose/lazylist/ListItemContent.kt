/*
 * Renders one lazy-list entry by choosing a composable from the runtime type of a stored
 * Identifiable. The instance holds the item and two callbacks, and renderItem must be called
 * inside a LazyItemScope, such as an item block of a lazy list. Section actions go to
 * onSectionEvent, while copy-id, deposit and header events go to onEvent.
 */
package app.compose.lazylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.balance.BalanceMenuListItem
import androidx.compose.foundation.lazy.LazyItemScope
import app.profile.status.StatusSectionVO
import app.profile.status.statusSection
import app.profile.status2.StatusEvent
import androidx.compose.ui.Modifier
import compose.ext.Identifiable
import dashboard.realbalance.ui.RealBalanceMenuItem
import profile.items.ProfileInfo
import profile.items.ProfileInfoItem
import RalleTia.StatusTabsVO
import ElriDex.AppTheme

/**
 * Content for a regular item in the lazy list.
 * Uses LazyItemScope receiver to access animateItem().
 */
class ListItemContent(
    private val item: Identifiable,
    private val onEvent: (StatusEvent) -> Unit,
    private val onSectionEvent: (StatusEvent) -> Unit,
) {
    /**
     * This is a LazyItemScope extension because animateItem is only reachable on that scope, and
     * every branch starts its modifier chain with it so the entry animates when it moves.
     */
    @Composable
    fun LazyItemScope.renderItem() {
        // Smart casts work because item is a private val; any type other than the four listed
        // falls to the empty branch and draws nothing.
        when (item) {
            is ProfileInfoItem -> ProfileInfo(
                item = item,
                onCopyId = { onEvent(StatusEvent.CopyIdClick) },
                modifier = Modifier.animateItem()
                    .fillMaxWidth()
                    .padding(AppTheme.paddings.horizontal, AppTheme.paddings.vertical)
            )

            is BalanceMenuListItem -> RealBalanceMenuItem(
                id = "profile_statuses",
                modifier = Modifier.animateItem()
                    .padding(AppTheme.paddings.horizontal)
            )

            is StatusTabsVO -> statusTabsEntry(
                model = item,
                onHeaderEvent = onEvent,
                modifier = Modifier.animateItem()
                    .fillMaxWidth()
            )

            is StatusSectionVO -> statusSection(
                section = item,
                onAction = onSectionEvent,
                onDepositClick = { onEvent(StatusEvent.DepositClick(it)) },
                onHeaderEvent = onEvent,
                modifier = Modifier.animateItem()
            )

            else -> {}
        }
    }
}
