/*
 * Turns calendar events and short posts into ContentCard UI items and, for paged event streams,
 * places date Header items between the cards. Each card carries a long date label from
 * DateFormatter and a relative date string, which reads the "today" resource when the date falls
 * on the current local day. The header grouping later compares that relative string. Asset icons
 * come from AssetRepository, capped at MAX_VISIBLE_ASSETS, or are left empty when hidden.
 */
package app.calendar

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.datetime.DateFormatter
import app.datetime.SystemDateConverter
import app.image.ResourceImageData
import app.image.UrlImageData
import app.obrivex.FlagResolver
import calendar.ui2.CalendarItem
import com.mimenex.trading.R
import com.mimenex.trading.data.types.calendar.CalendarEvent
import com.mimenex.trading.data.types.calendar.CalendarShortPost
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Mapper to convert domain entities to UI state items
 */
class CalendarItemMapper(
    private val context: Context,
    private val calendarAssetsUseCase: AssetRepository,
    private val dateFormatter: DateFormatter,
) {
    companion object {
        /**
         * Upper bound on assetUrls length; take returns fewer items when fewer exist.
         */
        private const val MAX_VISIBLE_ASSETS = 6
    }

    private fun formatRelativeDate(date: Date): String {
        val today = isToday(date)
        if (today) return context.getString(R.string.today)
        return dateFormatter.formatCompact(date)
    }

    private fun isToday(date: Date?): Boolean {
        if (date == null) return false
        // Compares calendar days rather than elapsed time, so any time on the current local date
        // counts as today.
        return SystemDateConverter.toLocalDate(date.time) == LocalDate.now(ZoneId.systemDefault())
    }

    private fun formatPublicationDate(calendarShortPost: CalendarShortPost): String {
        // A missing publication date gives an empty label instead of failing.
        return calendarShortPost.publicationDate?.let { dateFormatter.formatMediumDateShortTime(it) } ?: ""
    }

    private fun takeAssetNames(
        calendarEvent: CalendarEvent,
        isAssetsVisible: Boolean
    ): List<String> {
        return if (isAssetsVisible)
            // Looks up icons for this event's own asset ids.
            calendarAssetsUseCase.getIconsForIds(calendarEvent.assets).take(
                MAX_VISIBLE_ASSETS
            ) else emptyList<String>()
    }

    private fun takeAssetNamesFlow(isAssetsVisible: Boolean): List<String> {
        return if (isAssetsVisible)
            // No post data is passed here, so every short post gets the same icon list from
            // getIcons.
            calendarAssetsUseCase.getIcons().take(MAX_VISIBLE_ASSETS) else emptyList<String>()
    }

    /**
     * ic_flag_empty is passed to the resolver as the fallback drawable.
     */
    fun getCurrencyFlag(currency: String): Int = FlagResolver.instance.getCurrencyFlag(
        currency, R.drawable.ic_flag_empty
    )

    /**
     * Maps CalendarEvent to uiItem
     */
    fun mapCalendarEvent(
        calendarEvent: CalendarEvent,
        isAssetsVisible: Boolean = true,
    ): CalendarItem.ContentCard = CalendarItem.ContentCard(
        id = calendarEvent.eventId,
        dateLabel = dateFormatter.formatMediumDateShortTime(calendarEvent.date),
        imageData = ResourceImageData(getCurrencyFlag(calendarEvent.currency)),
        isImportant = calendarEvent.volatility == "high",
        date = formatRelativeDate(calendarEvent.date),
        title = calendarEvent.title,
        assetUrls = takeAssetNames(calendarEvent, isAssetsVisible)
    )

    /**
     * Maps CalendarShortPost to uiItem
     */
    fun mapShortPost(
        calendarShortPost: CalendarShortPost,
        isAssetsVisible: Boolean = true
    ): CalendarItem.ContentCard = CalendarItem.ContentCard(
        id = calendarShortPost.id,
        dateLabel = formatPublicationDate(calendarShortPost),
        imageData = UrlImageData(calendarShortPost.imageUrl),
        date = calendarShortPost.publicationDate?.let { formatRelativeDate(it) } ?: "",
        title = calendarShortPost.title ?: "",
        assetUrls = takeAssetNamesFlow(isAssetsVisible),
        isImportant = false
    )

    /**
     * Map paged repository events to uiItem paged items
     */
    fun mapPagingEvents(
        pagingData: PagingData<CalendarEvent>
    ): PagingData<CalendarItem> {
        // The function reference uses the default isAssetsVisible = true, so paged events always
        // show their assets.
        return mapPagingData(pagingData.map(::mapCalendarEvent))
    }

    // Inserts a header before each item whose date differs from the previous one
    private fun mapPagingData(
        pagingData: PagingData<CalendarItem.ContentCard>
    ): PagingData<CalendarItem> {
        return pagingData.insertSeparators { before, after ->
            if (after != null && before?.date != after.date) {
                return@insertSeparators CalendarItem.Header(after.date)
            }
            // Returning null inserts nothing, including at the end where after is null.
            null
        }
    }
}
