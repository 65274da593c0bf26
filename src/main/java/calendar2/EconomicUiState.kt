/*
 * Groups the economic calendar screen's state: filter toggles, date range strings and labels, day
 * items, and date picker settings.
 */
package calendar2

data class EconomicUiState(
    val isImportantOnlyEnabled: Boolean,
    val isEventsOnChartEnabled: Boolean,
    val dateFrom: String,
    val dateTo: String,
    val dayItems: DayItems,
    val dateRangeText: String,
    val firstDateLabel: String,
    val needShowResetDateRangeView: Boolean,
    val datePickerSettings: DatePickerSettings
)
