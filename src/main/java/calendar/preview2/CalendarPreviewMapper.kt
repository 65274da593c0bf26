/*
 * Turns preview state into UI state. Each calendar entity becomes a content card through the
 * shared item mapper, and a view type is then chosen from the VIP flag and from whether any cards
 * resulted.
 */
package calendar.preview2

import app.calendar.CalendarItemMapper
import calendar.ui2.CalendarItem.ContentCard
import com.mimenex.trading.data.types.calendar.CalendarEvent
import com.mimenex.trading.data.types.calendar.CalendarShortPost

class CalendarPreviewMapper(
    private val calendarCardMapper: CalendarItemMapper
) {

    fun mapToUiState(
        state: CalendarPreviewState
    ): CalendarPreviewUiState {
        // The cards keep the order of the entities, and assets are hidden on every preview card.
        // This when has no else branch, so it compiles only while these two types cover every
        // CalendarEntity.
        val previewItems = state.entities.map { entity ->
            when (entity) {
                is CalendarEvent -> calendarCardMapper.mapCalendarEvent(
                    calendarEvent = entity,
                    isAssetsVisible = false
                )
                is CalendarShortPost -> calendarCardMapper.mapShortPost(
                    calendarShortPost = entity,
                    isAssetsVisible = false
                )
            }
        }
        return CalendarPreviewUiState(
            previewItems = previewItems,
            currentViewType = resolveViewType(previewItems, state.needUpgradeToVip)
        )
    }

    private fun resolveViewType(
        previewItems: List<ContentCard>,
        needUpgradeToVip: Boolean
    ): CalendarPreviewUiState.ViewType {
        // Order matters here, because the VIP upsell wins even when cards exist. For example, an
        // empty list with needUpgradeToVip set to true yields UPGRADE_TO_VIP, not EMPTY.
        return when {
            needUpgradeToVip -> CalendarPreviewUiState.ViewType.UPGRADE_TO_VIP
            previewItems.isEmpty() -> CalendarPreviewUiState.ViewType.EMPTY
            else -> CalendarPreviewUiState.ViewType.CONTENT
        }
    }
}
