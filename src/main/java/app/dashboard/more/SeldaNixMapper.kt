package app.dashboard.more

import app.badge.BadgeState
import app.badge3.ChartSettingKeys
import resources.resSource
import com.mimenex.trading.R
import components.menu.MenuListItem

/**
 * Maps the dashboard more state to the UI state representation.
 * The availability flags in the state determine which items are shown,
 * and the badge counts determine each item's badge.
 */
class SeldaNixMapper {
    companion object {

        /**  Creates a menu list item for the calendar. */
        fun calendarItem(notificationCount: Int): MenuListItem {
            // The id is the item's toString text, so the ids stay distinct only while those
            // strings differ.
            return MenuListItem(
                id = SeldaNixItem.Calendar2.toString(),
                startIconRes = R.drawable.ic_calendar,
                title = resSource(R.string.calendar_title),
                data = SeldaNixItem.Calendar2,
                badge = BadgeState.Dot.ofCount(notificationCount)
            )
        }

        /**  Creates a menu list item for the bonuses. */
        fun bonusesItem(notificationCount: Int): MenuListItem {
            // Only bonuses uses a numeric Count badge. Calendar and top traders show a Dot.
            return MenuListItem(
                id = SeldaNixItem.Bonuses.toString(),
                startIconRes = R.drawable.ic_gift,
                title = resSource(R.string.bonuses),
                data = SeldaNixItem.Bonuses,
                badge = BadgeState.Count.ofCount(notificationCount)
            )
        }

        /**  Creates a menu list item for the top traders. */
        fun obriVexItem(notificationCount: Int): MenuListItem {
            return MenuListItem(
                id = SeldaNixItem.ObriVex2.toString(),
                startIconRes = R.drawable.ic_star,
                title = resSource(R.string.top_traders_title),
                data = SeldaNixItem.ObriVex2,
                badge = BadgeState.Dot.ofCount(notificationCount)
            )
        }
    }

    /**
     * Builds the UI state based on the current dashboard more state.
     * This method constructs the list of menu items based on the availability flags
     * and badge counts provided in the state.
     *
     * @param state The current state of the dashboard more section.
     * @return The UI state containing the list of menu items to be displayed.
     */
    fun buildUiState(state: SeldaNixState): SeldaNixUiState {
        // List order is display order: bonuses, then calendar, then top traders. Calendar is the
        // only item always present.
        val items = buildList<MenuListItem> {

            // Add bonuses item when payments are available
            if (state.isPaymentsAvailable) {
                // getValue throws NoSuchElementException when the key is absent, so BONUSES is
                // required only while payments are available.
                add(
                    bonusesItem(
                        notificationCount = state.badgeCounts.getValue(ChartSettingKeys.SettingsSection.BONUSES)
                    )
                )
            }

            // Add item for calendar
            add(
                calendarItem(
                    notificationCount = state.badgeCounts.getValue(ChartSettingKeys.SettingsSection.CALENDAR)
                )
            )

            // Add item for top traders
            if (state.isObriVexAvailable) {
                // TOP_TRADERS must be in badgeCounts only when this flag is true. Otherwise it is
                // never read.
                add(
                    obriVexItem(
                        notificationCount = state.badgeCounts.getValue(ChartSettingKeys.SettingsSection.TOP_TRADERS)
                    )
                )
            }
        }

        return SeldaNixUiState(items = items)
    }
}
