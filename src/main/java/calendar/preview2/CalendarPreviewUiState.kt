/*
 * The rendered preview, made of the mapped cards and which of three screens to show, as chosen by
 * CalendarPreviewMapper.
 */
package calendar.preview2

import calendar.ui2.CalendarItem.ContentCard

data class CalendarPreviewUiState(
    val previewItems: List<ContentCard>,
    val currentViewType: ViewType
) {

    enum class ViewType {
        UPGRADE_TO_VIP,
        EMPTY,
        CONTENT
    }
}
