/*
 * Drives a calendar preview card: it loads economic events, or at most three crypto posts, into an
 * Orbit store holding Result2<CalendarPreviewState>. Creating the store runs observeCalendarState
 * at once. That method marks the state as refreshing, checks whether crypto content is locked,
 * fetches entries only when it is not, and reduces to a Success state. The click handlers send
 * analytics, open calendar screens on the ACCOUNT tab or launch the cashier, and each then calls
 * trackToolsClick on the sheet controller.
 */
package app.trading.calendar

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

import compose.ext.assistedViewModel

import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.data.types.calendar.CalendarEntity
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsScreen
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination

import app.flow.reduce.createStore
import app.store.Result2
import app.flow.reduce.startRefreshing

import app.calendar.CalendarAvailabilityUseCase
import app.calendar.CalendarNewsType
import app.calendar.sidebar.CalendarPostsUseCase
import app.cashier.CashierViewModels
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.navigation.TabType
import app.sheet.SheetController
import app.tabs.TabNavigationController

import calendar.economic.EconomicCalendarPager
import calendar.preview2.CalendarPreviewMapper
import calendar.preview2.CalendarPreviewState

import viewmodel.factory.AssistedFactory

/**
 * pageType is fixed for the ViewModel's lifetime and picks the data source, the analytics event
 * and the destination screens.
 */
class CalendarPreviewViewModel(
    private val pageType: CalendarNewsType,
    val uiStateMapper: CalendarPreviewMapper,
    private val calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
    private val cryptoUseCase: CalendarPostsUseCase,
    private val economicUseCase: EconomicCalendarPager,
    private val upgradeToVipCashierLauncher: CashierViewModels,
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
    private val calendarAnalytics: EconomicCalendarEvents,
) : ViewModel(), ContainerHost<Result2<CalendarPreviewState>, Nothing> {

    // Loading starts as soon as the store is created.
    override val container: Container<Result2<CalendarPreviewState>, Nothing> = createStore(this) { observeCalendarState() }

    /**
     * Lets pageType come in at runtime while the other constructor dependencies come from the
     * assisted factory.
     */
    interface ViewModelFactory : AssistedFactory {
        fun create(pageType: CalendarNewsType): CalendarPreviewViewModel
    }

    companion object {
        @Composable
        fun provide(pageType: CalendarNewsType): CalendarPreviewViewModel {
            return assistedViewModel<ViewModelFactory, CalendarPreviewViewModel>(pageType) { factory ->
                factory.create(pageType)
            }
        }
    }

    /**
     * Posts a fresh load intent, so a retry marks the state as refreshing again and then replaces
     * it.
     */
    fun restartObserving() {
        observeCalendarState()
    }

    private suspend fun fetchEntries(): List<CalendarEntity> {
        return when (pageType) {
            CalendarNewsType.ECONOMIC -> economicUseCase.getUpcomingEvents()
            // Only the first three sorted posts are kept; for example, five posts give the first
            // three, and two posts give both.
            CalendarNewsType.CRYPTO -> cryptoUseCase.getSortedPosts().take(3)
        }
    }

    private fun observeCalendarState() {
        intent {
            startRefreshing()

            // The economic calendar is always available; the crypto one may be locked.
            val blocked = when (pageType) {
                CalendarNewsType.ECONOMIC -> false
                // Locked when the availability result reports that crypto content is unavailable.
                CalendarNewsType.CRYPTO -> !calendarAvailabilityUseCase.getAvailability().isCryptoContentAvailable
            }

            // A locked calendar skips the fetch entirely, so the state holds an empty list with
            // blocked set to true.
            val items = if (blocked) emptyList() else fetchEntries()

            reduce {
                Result2.Success(CalendarPreviewState(items, blocked))
            }
        }
    }

    fun onUpgradeClicked() {
        // Tracked before the intent starts, so the click is recorded whether or not the cashier
        // opens.
        calendarAnalytics.trackUpgradeToVipClick("lanterel")
        intent {
            // The cashier source is "economic_calendar" for both page types.
            upgradeToVipCashierLauncher.openCashier("economic_calendar")
            sheetController.trackToolsClick()
        }
    }

    fun openMainCalendar() {
        calendarAnalytics.trackOpen("lanterel")
        tabNavigationController.showScreen(
            screen = CalendarFragmentDestination(pageType),
            onTab = TabType.ACCOUNT,
        )
        sheetController.trackToolsClick()
    }

    fun openEntryDetails(id: String) {
        trackLanteRel()
        // Replaces the tab's stack with the full calendar under the details screen, so going back
        // from details shows the full calendar.
        tabNavigationController.setScreens(
            screens = listOf(
                CalendarFragmentDestination(pageType),
                CalendarEntityDetailsScreen(id, pageType),
            ),
            onTab = TabType.ACCOUNT,
        )
        sheetController.trackToolsClick()
    }

    private fun trackLanteRel() {
        when (pageType) {
            CalendarNewsType.CRYPTO -> {
                calendarAnalytics.trackCryptoClick("lanterel")
            }
            CalendarNewsType.ECONOMIC -> {
                calendarAnalytics.trackEconomicClick("lanterel")
            }
        }
    }
}
