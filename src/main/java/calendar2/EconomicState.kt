package calendar2

import java.time.LocalDate

/**
 * Internal state that EconomicStateMapper maps to the UI state.
 */
data class EconomicState(
    val isImportantOnly: Boolean,
    val isEventsOnChartEnabled: Boolean,
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val selectedDate: LocalDate?,
)
