package app.crypto

import app.calendarfeed.CalendarFeedItem.ContentItem

/**
 * The two flags are independent, so the VIP prompt and empty view can both show.
 */
internal data class CryptoUiState(
    val isUpgradeToVipVisible: Boolean,
    val isEmptyViewVisible: Boolean,
    val listItems: List<ContentItem>,
)
