/*
 * Builds crypto display state, mapping each post to a card through the calendar item mapper.
 */
package app.crypto

import app.calendar.CalendarItemMapper

internal class CryptoStateMapper(
    private val calendarCardMapper: CalendarItemMapper
) {
    fun map(state: CryptoState): CryptoUiState {
        // The flags are independent: a user without access who has posts sees both the upgrade
        // prompt and the cards.
        return CryptoUiState(
            isUpgradeToVipVisible = !state.isCryptoAvailableForUserStatus,
            isEmptyViewVisible = state.posts.isEmpty(),
            listItems = state.posts.map { calendarCardMapper.mapShortPost(it) }
        )
    }
}
