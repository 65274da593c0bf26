/*
 * Holds what the details mapper needs: the calendar entity, the asset-selection flag and the
 * available asset ids.
 */
package calendar.presentation

import com.mimenex.trading.data.types.calendar.CalendarEntityDetails

data class CalendarEntityDetailsState(
    val calendarEntityDetails: CalendarEntityDetails,
    val isAssetSelectionEnabled: Boolean,
    val availableAssetIds: List<Int>
)
