/*
 * Draws a lazy-list entry used as a sticky header by dispatching on the runtime type of a stored
 * Identifiable. The class keeps the item plus two callbacks, and renderStickyHeader has to be
 * invoked inside a LazyItemScope, such as a header block of a lazy list. Only the section branch
 * hands events to onSectionEvent; the profile, tabs and deposit paths send theirs through onEvent.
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
 * Content for a sticky header item in the lazy list.
 * Uses LazyItemScope receiver to access animateItem().
 */
class StickyHeaderContent(
    private val item: Identifiable,
    private val onEvent: (StatusEvent) -> Unit,
    private val onSectionEvent: (StatusEvent) -> Unit,
) {
    /**
     * Takes a LazyItemScope receiver so that Modifier.animateItem can be applied to whichever
     * composable the type check selects.
     */
    @Composable
    fun LazyItemScope.renderStickyHeader(index: Int) {
        // The private val item stays stable, which lets each branch use it as the matched type; a
        // deposit click wraps its argument in StatusEvent.DepositClick, and unmatched types render
        // nothing.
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
