/*
 * Raw crypto screen data that CryptoStateMapper turns into display state.
 */
package app.crypto

import com.mimenex.trading.data.types.calendar.CalendarShortPost

internal data class CryptoState(
    val isCryptoAvailableForUserStatus: Boolean,
    val posts: List<CalendarShortPost>,
)
