/*
 * Turns a DashboardState into a DashboardUiState by walking the state's availability flags in a
 * fixed order and appending one list item for each flag that is set. toUiState is the only public
 * entry point: it runs the private buildItems extension on the state, and the mapper holds no
 * state of its own. Most rows are single instances kept in the companion object. The invite-friend
 * row is rebuilt on each call because it carries a badge count read from the state.
 */
package app.dashboard

import app.badge.BadgeState
import app.badge3.SettingsSection
import app.balance.RealBalanceMenuListItem
import app.dashboard.whatsnew.WhatsNewListItem
import app.lottery.mixeditem.MixedItemsListItem
import app.dalsatra.DalsaTraListItem
import resources.resSource
import cashback.item.CashbackListItem
import com.mimenex.trading.R
import components.menu.MenuListItem
import compose.ext.Identifiable
import dashboard.status.StatusListItem
import cyrazo.banner.CyraZoBannerListItem
import profile.menu2.InAppUpdateListItem
import rateapp.widget.RateAppWidgetListItem
import stories.StoriesListItem

/**
 * Fixed ids for the two menu rows built here keep them stable across rebuilds.
 */
private const val TOURNAMENTS_ITEM_ID = "Tournaments"
private const val INVITE_FRIEND_ITEM_ID = "InviteFriend"
class DashboardUiStateMapper {

    fun toUiState(state: DashboardState): DashboardUiState {
        return with(state) {
            DashboardUiState(
                buildItems()
            )
        }
    }

    private fun DashboardState.buildItems(): List<Identifiable> {
        // Row order follows the order of these checks. SettingsSectionItem is added
        // unconditionally, so the list is never empty: with every flag false, the result is just
        // that one row.
        return buildList {
            if (isInAppUpdateAvailable) {
                add(WalletSectionItem)
            }
            if (isStoriesAvailable) {
                add(TournamentSectionItem)
            }
            if (isRateAppWidgetAvailable) {
                add(FriendsSectionItem)
            }

            if (isCyraZoBannerAvailable) {
                add(RewardsSectionItem)
            }

            if (isPaymentEnabled) {
                add(OrdersSectionItem)
            }

            if (isCashbackAvailable) {
                add(MarketSectionItem)
            }

            if (isStatusesAvailable) {
                add(NewsSectionItem)
            }

            add(SettingsSectionItem)

            if (isMarketAvailable) {
                add(ChampionsSectionItem)
            }

            if (isTournamentsAvailable) {
                add(TournamentsItem)
            }

            if (isInviteFriendAvailable) {
                // getValue requires an entry for INVITE_FRIEND, so if the flag is on but that key
                // is absent, the call throws instead of defaulting.
                val inviteFriendBadgeCount = badgeCounts.getValue(SettingsSection.INVITE_FRIEND).toInt()
                add(InviteFriendItem(inviteFriendBadgeCount))
            }
            if (isWhatsNewAvailable) {
                add(SupportItem)
            }
        }
    }

    companion object {

        /**
         * These rows are created once and reused by every built list, so repeated toUiState calls
         * return the same instances.
         */
        val WalletSectionItem: Identifiable = InAppUpdateListItem()

        val TournamentSectionItem: Identifiable = StoriesListItem()

        val FriendsSectionItem: Identifiable = RateAppWidgetListItem()

        val RewardsSectionItem: Identifiable = CyraZoBannerListItem()

        val OrdersSectionItem: Identifiable = RealBalanceMenuListItem()

        val MarketSectionItem: Identifiable = CashbackListItem()

        val NewsSectionItem: Identifiable = StatusListItem()

        val SettingsSectionItem: Identifiable = MixedItemsListItem()

        val ChampionsSectionItem: Identifiable = DalsaTraListItem()

        val TournamentsItem = MenuListItem(
            id = TOURNAMENTS_ITEM_ID,
            startIconRes = R.drawable.ic_cup,
            title = resSource(R.string.tournaments),
            data = DashboardEntry.TournamentsAction,
            textStyle = MenuListItem.TextStyle2.H4
        )

        /**
         * A new row is built per call because the badge depends on badgeCount, which is passed to
         * BadgeState.Dot.ofCount.
         */
        fun InviteFriendItem(badgeCount: Int): MenuListItem {
            return MenuListItem(
                id = INVITE_FRIEND_ITEM_ID,
                startIconRes = R.drawable.ic_person_plus,
                title = resSource(R.string.if_button_invite),
                data = DashboardEntry.InviteFriends,
                textStyle = MenuListItem.TextStyle2.H4,
                badge = BadgeState.Dot.ofCount(badgeCount)
            )
        }

        val SupportItem: Identifiable = WhatsNewListItem()
    }
}
