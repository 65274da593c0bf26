package calendar.preview2

import calendar.ui2.CalendarItem.ContentCard as ContentItem

data class CalendarPreviewUiState(
    val previewItems: List<ContentItem>,
    val currentViewType: ViewType
) {

    /**
     * Resolved in this order: UPGRADE_TO_VIP, then EMPTY, then CONTENT.
     */
    enum class ViewType {
        UPGRADE_TO_VIP,
        EMPTY,
        CONTENT
    }
}
