/*
 * Draws one profile status row by matching the item's runtime type and turns taps into StatusEvent
 * values passed to onIntent. Each branch applies animateItem, so rows animate when the list
 * changes.
 */
package app.compose.lazylist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.balance.RealBalanceMenuListItem
import app.profile.status.StatusSectionVO
import app.profile.status.statusSection
import app.profile.status2.StatusEvent
import compose.ext.Identifiable
import dashboard.realbalance.ui.RealBalanceMenuItem
import profile.items.ProfileInfo
import profile.items.ProfileInfoListItemVO
import RalleTia.StatusTabs
import RalleTia.StatusTabsVO
import ElriDex.AppTheme

/**
 * One row of the profile status list, by its type: the profile card, the real balance, the status
 * tabs or a status section. Other types draw nothing.
 */
@Composable
fun LazyItemScope.ProfileStatusListItem(
    item: Identifiable,
    formatBalance: (Long) -> String,
    onIntent: (StatusEvent) -> Unit,
) {
    // The real balance row uses none of the item's data and only passes its source tag. Copy-id
    // taps become CopyIdClick, and deposit taps are wrapped in DepositClick with the section's
    // value. The status section also receives onIntent itself, for its info taps, and
    // formatBalance, to turn its Long amounts into text.
    when (item) {
        is ProfileInfoListItemVO -> ProfileInfo(
            vo = item,
            onCopyIdClick = { onIntent(StatusEvent.CopyIdClick) },
            modifier = Modifier.animateItem()
                .fillMaxWidth()
                .padding(AppTheme.paddings.horizontal, AppTheme.paddings.vertical),
        )

        is RealBalanceMenuListItem -> RealBalanceMenuItem(
            from = "profile_statuses",
            modifier = Modifier.animateItem().padding(AppTheme.paddings.horizontal),
        )

        is StatusTabsVO -> StatusTabs(
            vo = item,
            onStatusTabClick = { onIntent(StatusEvent.StatusTabClick(this)) },
            modifier = Modifier.animateItem().fillMaxWidth(),
        )

        is StatusSectionVO -> statusSection(
            vo = item,
            mapBalance = formatBalance,
            onDepositClick = { onIntent(StatusEvent.DepositClick(it)) },
            onInfoClick = onIntent,
            modifier = Modifier.animateItem(),
        )
    }
}
