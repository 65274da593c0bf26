/*
 * Keeps the profile menu list in a state flow and rebuilds it whenever a badge count or a related
 * source changes. Eight launched collectors each store their latest count in a shared map under a
 * fixed menu item type, then ask the items provider to rebuild the whole list from that map. Two
 * more collectors trigger a rebuild without storing anything. All collectors run in the supplied
 * scope, so cancelling it stops every update.
 */
package app.profile.menu

import delegates.stateFlowDelegate
import app.appearance.BadgeCountProvider
import app.bonus3.BadgeCountSettingsItem
import app.calendar.CalendarBadgeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import profile.menu.MenuItemType
import profile.menu.MenuListItem
import profile.ProfileRepository
import app.obrivex.ObriVexBadgeItem
import app.ui.components2.MisaRexProvider
import app.auth.twofactor2.TwoFactorAuthItem
import app.verification.VerificationStatusMapper
import app.whatsnew2.WhatsNewBadge
import zendesk.ZendeskNotificationCountRepository

class ProfileMenuViewModel(
    private val scope: CoroutineScope,
    bonusesBadgeCounter: BadgeCountSettingsItem,
    profileRepository: ProfileRepository,
    misaRexObserver: MisaRexProvider,
    verificationBadgeCounter: VerificationStatusMapper,
    whatsNewBadgeCounter: WhatsNewBadge,
    twoFactorAuthBadgeCounter: TwoFactorAuthItem,
    obriVexBadgeCounter: ObriVexBadgeItem,
    calendarBadgeCounter: CalendarBadgeProvider,
    appearanceBadgeCounter: BadgeCountProvider,
    zendeskMessagingNotificationCountRepository: ZendeskNotificationCountRepository,
    private val profileMenuItemProvider: ProfileMenuItemsProvider
) {
    /**
     * Seeded with the provider's default items, so observers get a list before any count or
     * profile state arrives.
     */
    private val mutableProfileMenuItemsFlow: MutableStateFlow<List<MenuListItem>> =
        MutableStateFlow(profileMenuItemProvider.getDefaultItems())
    val profileMenuItemsFlow: Flow<List<MenuListItem>> = mutableProfileMenuItemsFlow
    /**
     * The cast recovers the mutable flow behind profileMenuItemsFlow, which is the same object as
     * mutableProfileMenuItemsFlow, and hands it to stateFlowDelegate as the backing store for this
     * property.
     */
    var profileMenuItems: List<MenuListItem> by stateFlowDelegate(
        profileMenuItemsFlow as MutableStateFlow<List<MenuListItem>>
    )
        private set
    /**
     * A menu item type is missing from this map until its source first emits.
     */
    private val badgeCounts = mutableMapOf<MenuItemType, Int>()

    init {

        scope.launch {
            // Each new emission overwrites the previous entry for the same type, so only the
            // newest count per type is kept.
            bonusesBadgeCounter.observeCount().collect { bonusCount ->
                badgeCounts[MenuItemType.PROFILE_BONUSES] = bonusCount
                updateMenuItems()
            }
        }

        scope.launch {
            calendarBadgeCounter.observeCount().collect { eventsCount ->
                badgeCounts[MenuItemType.PROFILE_CALENDAR] = eventsCount
                updateMenuItems()
            }
        }

        scope.launch {
            verificationBadgeCounter.observeCount().collect { badge ->
                badgeCounts[MenuItemType.PROFILE_VERIFICATION] = badge
                updateMenuItems()
            }
        }

        scope.launch {
            whatsNewBadgeCounter.observeCount().collect { badge ->
                badgeCounts[MenuItemType.PROFILE_WHATS_NEW] = badge
                updateMenuItems()
            }
        }

        scope.launch {
            twoFactorAuthBadgeCounter.observeCount().collect { badge ->
                badgeCounts[MenuItemType.PROFILE_MANAGE_TWO_FACTOR_AUTH] = badge
                updateMenuItems()
            }
        }

        scope.launch {
            obriVexBadgeCounter.observeCount().collect { badge ->
                badgeCounts[MenuItemType.PROFILE_TOP_TRADERS] = badge
                updateMenuItems()
            }
        }

        scope.launch {
            appearanceBadgeCounter.observeCount().collect { badge ->
                badgeCounts[MenuItemType.PROFILE_APPEARANCE] = badge
                updateMenuItems()
            }
        }

        scope.launch {
            zendeskMessagingNotificationCountRepository.notificationCountFlow.collect { count ->
                badgeCounts[MenuItemType.PROFILE_CHAT] = count
                updateMenuItems()
            }
        }

        scope.launch {
            // The emitted value is not used; each emission only triggers a rebuild with the
            // current counts.
            misaRexObserver.toolFlow.collect {
                updateMenuItems()
            }
        }

        scope.launch {
            // filterNotNull drops null profile states, so this collector triggers rebuilds only
            // for non-null states.
            profileRepository.monolithProfileState.filterNotNull().collect {
                updateMenuItems()
            }
        }
    }

    private fun updateMenuItems() {
        // Builds from the whole map rather than from the latest change. For example, after bonuses
        // emits 3 and chat emits 1, buildItems receives both entries.
        profileMenuItems = profileMenuItemProvider.buildItems(badgeCounts)
    }

    fun cancel() {
        // Cancels the supplied scope itself, so every collector stops, along with any other work
        // launched in that scope. profileMenuItems then keeps its last value.
        scope.cancel()
    }
}
