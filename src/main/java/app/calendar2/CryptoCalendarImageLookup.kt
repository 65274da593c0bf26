package app.calendar2

import app.calendar.sidebar.CalendarRepository

/**
 * Looks up the image URL of a crypto calendar post.
 */
class CryptoCalendarImageLookup(private val cryptoRepository: CalendarRepository) {

    /**
     * Null when getCachedPost has nothing for id; otherwise that post's imageUrl.
     */
    fun findImageUrl(id: String): String? =
        cryptoRepository.getCachedPost(id)?.imageUrl

}
