/*
 * Models the two kinds of rows a calendar list shows: a date header and a content card with its
 * details.
 */
package calendar.ui2

import app.image.ImageData

sealed class CalendarItem {
    data class Header(val dateTitle: String) : CalendarItem()
    data class ContentCard(
        val id: String,
        val dateLabel: String,
        val imageData: ImageData,
        val date: String,
        val title: String,
        val assetUrls: List<String>,
        val isImportant: Boolean,
    ) : CalendarItem()
}
