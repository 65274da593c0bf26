/*
 * Holds the economic calendar screen's state in an Orbit container: a date range, an optional
 * selected day and two toggles read from the settings store at creation. Each handler reduces a
 * new copy of that state, and the two toggle handlers also write the new value back to the
 * settings store so the next view model starts from it. getPagedEvents turns a given state into a
 * pager request. The info and detail handlers only open screens and leave the state unchanged.
 */
package calendar.economic

import androidx.lifecycle.ViewModel
import app.calendar.CalendarEventsSettings
import app.calendar.CalendarNewsType
import org.orbitmvi.orbit.ContainerHost
import app.sheet.SheetController
import app.tabs.TabNavigationController
import appicon.store.createStore
import calendar2.DayItem
import calendar2.EconomicState
import calendar2.EconomicUiStateMapper
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsScreen
import com.mimenex.trading.modules.info.InfoScreen
import java.time.LocalDate

class EconomicCalendarViewModel(
    val uiStateMapper: EconomicUiStateMapper,
    private val economicDateProvider: CalendarDates,
    private val calendarSettingsRepository: CalendarEventsSettings,
    private val economicUseCase: EconomicCalendarPager,
    private val sheetController: SheetController,
    private val calendarSettingsInfoProvider: CalendarNewsStrings,
    private val tabNavigationController: TabNavigationController,
    private val calendarAnalytics: EconomicCalendarEvents,
) : ViewModel(), ContainerHost<EconomicState, Nothing> {

    /**
     * The first range runs from today to a week from today, with no day selected, so the first
     * request covers the whole week.
     */
    override val container = createStore<EconomicState, Nothing>(
        initialState = EconomicState(
            isImportantOnly = calendarSettingsRepository.isImportantEventsOnly,
            isEventsOnChartEnabled = calendarSettingsRepository.isEventsOnChartEnabled,
            dateFrom = economicDateProvider.today(),
            dateTo = economicDateProvider.weekFromToday(),
            selectedDate = null
        )
    )

    // A selected day narrows the requested range to that single day.
    fun getPagedEvents(state: EconomicState) =
        economicUseCase.getEvents(
            state.selectedDate ?: state.dateFrom,
            state.selectedDate ?: state.dateTo,
            state.isImportantOnly
        )


    /**
     * Only the start of the range moves. The selection is dropped so the next request covers the
     * full range again, not one old day.
     */
    fun onSelectedDateChanged(date: LocalDate) {
        intent {
            reduce {
                state.copy(
                    dateFrom = date,
                    selectedDate = null
                )
            }
        }
    }

    // Selecting the already selected day clears the selection.
    fun onDayItemSelected(dayItem: DayItem) {
        intent {
            reduce {
                // Trace: with nothing selected, tapping the 12th selects it and the request covers
                // only that day. Tapping the 12th again sets null, and the request falls back to
                // dateFrom..dateTo.
                state.copy(
                    selectedDate = if (state.selectedDate != dayItem.date) dayItem.date
                    else null
                )
            }
        }
    }

    fun onHighlightEnabledChanged(isEnabled: Boolean) {
        // The setting is stored right away, while the state change is queued through intent.
        calendarSettingsRepository.isImportantEventsOnly = isEnabled
        intent {
            reduce { state.copy(isImportantOnly = isEnabled) }
        }
    }

    fun onCalendarEnabledChanged(isEnabled: Boolean) {
        calendarSettingsRepository.isEventsOnChartEnabled = isEnabled
        intent {
            reduce { state.copy(isEventsOnChartEnabled = isEnabled) }
        }
    }

    /**
     * Mirrors onSelectedDateChanged for the end of the range, and also clears the selection.
     */
    fun onSecondaryDateChanged(date: LocalDate) {
        intent {
            reduce {
                state.copy(
                    dateTo = date,
                    selectedDate = null
                )
            }
        }
    }

    /**
     * Restores the initial range but keeps both toggles.
     */
    fun refreshEvents() {
        intent {
            reduce {
                state.copy(
                    dateFrom = economicDateProvider.today(),
                    dateTo = economicDateProvider.weekFromToday(),
                    selectedDate = null
                )
            }
        }
    }

    fun openSettingsInfo() {
        sheetController.replaceScreen(
            InfoScreen(
                title = calendarSettingsInfoProvider.showOnChartTitle,
                text = calendarSettingsInfoProvider.showOnChartDescription
            )
        )
    }

    fun openEventsInfo() {
        sheetController.replaceScreen(
            InfoScreen(
                title = calendarSettingsInfoProvider.importantOnlyTitle,
                text = calendarSettingsInfoProvider.importantOnlyDescription
            )
        )
    }

    /**
     * The click is logged with the "sidebar" source before the details screen for this id is
     * pushed as an ECONOMIC entry.
     */
    fun openEventDetails(id: String) {
        calendarAnalytics.trackEconomicClick("sidebar")
        tabNavigationController.addScreen(
            CalendarEntityDetailsScreen(
                id = id,
                type = CalendarNewsType.ECONOMIC
            )
        )
    }

}
