/*
 * Input to the preview mapper, made of raw calendar entities and whether a VIP upgrade is
 * required.
 */
package calendar.preview2

import com.mimenex.trading.data.types.calendar.CalendarEntity

data class CalendarPreviewState(
    val entities: List<CalendarEntity>,
    val needUpgradeToVip: Boolean
)
