package app.dashboard

import app.badge.BadgeStyle
import app.badge3.SettingsSection
import app.balance.BalanceMenuListItem
import app.dashboard.whatsnew.WhatsNewListItem
import app.lottery.mixeditem.MixedItemsListItem
import app.dalsatra.DalsaTraListItem
import app.text.styling.resSource
import cashback.item.CashbackListItem
import com.mimenex.trading.R
import components.menu.MenuListItem
import compose.ext.Identifiable
import dashboard.status.StatusListItem
import cyrazo.banner.CyraZoBannerItem
import profile.menu2.InAppUpdateListItem
import rateapp.widget.RateAppWidgetListItem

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

    /**
     * Items appear in the order they are added here, so moving a block changes their position in
     * the list. Each flag adds at most one item.
     */
    private fun DashboardState.buildItems(): List<Identifiable> {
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

            // This is the only unconditional entry, so the list always holds at least this item.
            add(SettingsSectionItem)

            if (isMarketAvailable) {
                add(ChampionsSectionItem)
            }

            if (isTournamentsAvailable) {
                add(TournamentsItem)
            }

            if (isInviteFriendAvailable) {
                // getValue throws if badgeCounts has no INVITE_FRIEND entry, so that key must be
                // present whenever this flag is set.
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
         * Each val is created once and reused on every call, so repeated mappings return the same
         * instances.
         */
        val WalletSectionItem = InAppUpdateListItem()

        val TournamentSectionItem = stories.TournamentSectionItem()

        val FriendsSectionItem = RateAppWidgetListItem()

        val RewardsSectionItem = CyraZoBannerItem()

        val OrdersSectionItem = BalanceMenuListItem()

        val MarketSectionItem = CashbackListItem()

        val NewsSectionItem = StatusListItem()

        val SettingsSectionItem = MixedItemsListItem()

        val ChampionsSectionItem = DalsaTraListItem()

        /**
         * The fixed id keeps this entry's identity stable across rebuilt lists.
         */
        val TournamentsItem = MenuListItem(
            id = TOURNAMENTS_ITEM_ID,
            iconRes = R.drawable.ic_cup,
            textSource = resSource(R.string.tournaments),
            action = DashboardAction.TournamentsAction,
            textStyle = MenuListItem.TextStyle.H4
        )

        /**
         * This is a function rather than a val because the badge count varies with each state.
         */
        fun InviteFriendItem(badgeCount: Int): MenuListItem {
            return MenuListItem(
                id = INVITE_FRIEND_ITEM_ID,
                iconRes = R.drawable.ic_person_plus,
                textSource = resSource(R.string.if_button_invite),
                action = DashboardAction.InviteFriends,
                textStyle = MenuListItem.TextStyle.H4,
                badgeState = BadgeStyle.Dot.ofCount(badgeCount)
            )
        }

        val SupportItem = WhatsNewListItem()
    }
}
