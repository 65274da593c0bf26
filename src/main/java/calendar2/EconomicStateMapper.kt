package calendar2

import android.content.Context

import app.datetime.DateFormatter
import app.datetime.DateRanges
import app.datetime.SystemDateConverter
import app.datetime.toEpochMillis
import app.datetime.toStartOfDayDate

import calendar.economic.CalendarDates
import calendar.economic.DayHeaderBuilder

import com.mimenex.trading.R

import java.time.LocalDate
import java.time.ZoneId

/**
 * Builds EconomicUiState from EconomicState; today checks compare against the system default time
 * zone.
 */
class EconomicStateMapper(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val economicDateProvider: CalendarDates,
    private val dayItemsMapper: DayHeaderBuilder
) {

    /**
     * Maps internal state to public state.
     */
    fun mapState(state: EconomicState): EconomicUiState {
        // This list feeds both DayItems and the selection lookup, so a null selectedDate or one
        // with no matching day yields a null selected item.
        val days = dayItemsMapper.buildDays(state.dateFrom, state.dateTo)
        // formattedDate falls back to dateFrom when nothing is selected; isDateRangeChanged is
        // true when either end differs from today or a week from today.
        return EconomicUiState(
            isImportantOnlyEnabled = state.isImportantOnly,
            isEventsOnChartEnabled = state.isEventsOnChartEnabled,
            dateFrom = dateFormatter.formatMediumDate(state.dateFrom.toStartOfDayDate()),
            dateTo = dateFormatter.formatMediumDate(state.dateTo.toStartOfDayDate()),
            dayItems = DayItems(days, findDayItem(days, state.selectedDate)),
            dateRangeText = dateFormatter.formatDateRange(state.dateFrom, state.dateTo),
            firstDateLabel = (state.selectedDate
                ?: state.dateFrom).formatDateLabel(),
            needShowResetDateRangeView = isDateRangeChanged(state),
            datePickerSettings = buildDatePickerSettings(state)
        )
    }

    companion object {}

    // =========================================================================================
    // 📌 Private helper functions
    // =========================================================================================

    /** Formats the date as a label, using the "today" string for the current date. */
    private fun LocalDate.formatDateLabel(): String =
        if (isToday()) context.getString(R.string.today)
        else dateFormatter.formatCompact(toStartOfDayDate())

    /** Determines if the selected date range differs from the provider's default range. */
    private fun isDateRangeChanged(internal: EconomicState): Boolean =
        internal.dateFrom != economicDateProvider.today()
                || internal.dateTo != economicDateProvider.weekFromToday()

    /** Finds the selected DayItem based on internal.selectedDate */
    private fun findDayItem(days: List<DayItem>, selectedDate: LocalDate?): DayItem? =
        days.find { it.date == selectedDate }

    /** Checks if the given LocalDate is today. */
    private fun LocalDate?.isToday(): Boolean =
        this != null &&
            SystemDateConverter.toLocalDate(this.toEpochMillis()) == LocalDate.now(ZoneId.systemDefault())

    /** Builds DatePickerSettings for the date picker */
    private fun buildDatePickerSettings(
        internal: EconomicState
    ): DatePickerSettings {
        // Both initial picker dates are one day after the stored dates, e.g. a dateFrom on the
        // 10th is passed as the 11th; the allowed ranges ignore the state.
        return DatePickerSettings(
            initialSelectedDateFromMs = internal.dateFrom.plusDays(1).toEpochMillis(),
            initialSelectedDateToMs = internal.dateTo.plusDays(1).toEpochMillis(),
            allowedDayRange = DateRanges.dateRange(
                daysBack = 3,
                daysForward = 6,
            ),
            allowedYearRange = DateRanges.yearRange(
                yearsBack = 100,
                yearsForward = 100,
            ),
        )
    }
}

/** The name the economic calendar view model and DI give [EconomicStateMapper]. */
typealias EconomicUiStateMapper = EconomicStateMapper
