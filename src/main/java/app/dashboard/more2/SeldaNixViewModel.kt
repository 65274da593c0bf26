/*
 * Holds the state of a menu screen: whether payments and trading are available, plus badge counts
 * for three sections. It also routes menu taps to analytics and tab navigation. The state starts
 * from one-shot snapshots of these sources, and when the store is created it is rebuilt from flows
 * of the same sources. Item taps log analytics events first, then push the matching screen onto
 * the tab navigator.
 */
package app.dashboard.more2

import components.menu.PopupType
import androidx.lifecycle.ViewModel
import availability.MisaRexAvailability
import dashboard.navigation.DashboardTab
import app.bonus3.BonusListFragmentProvider
import app.calendar.CalendarNewsType
import com.mimenex.trading.common.analitycs.DashboardAnalytics
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination
import app.dashboard.more.SeldaNixItem
import app.dashboard.more.SeldaNixMapper
import app.dashboard.more.SeldaNixState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.flow.combine
import app.payments2.PaymentAvailability
import app.flow.reduce.updateState
import app.badge3.SettingsSection
import appicon.store.createStore
import tabs.TabNavigator
import app.obrivex.ObriVexScreenFactory

class SeldaNixViewModel internal constructor(
    val uiStateMapper: SeldaNixMapper,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val obriVexAvailabilityUseCase: MisaRexAvailability,
    private val tabNavigationController: TabNavigator,
    private val dashboardBadgeCounter: DashboardTab,
    private val calendarAnalytics: EconomicCalendarEvents,
    private val dashboardAnalytics: DashboardAnalytics
) : ViewModel(), ContainerHost<SeldaNixState, Nothing> {

    /**
     * The initial state is computed synchronously during construction, so it does not depend on
     * the flows started by onCreate having emitted.
     */
    override val container: Container<SeldaNixState, Nothing> = createStore(
        initialState = createInitialState(),
        onCreate = { observeState() }
    )

    // Rebuilds the state whenever availability or badge counts change
    private fun observeState() {
        intent {
            // combine emits only after all three flows have emitted at least once, then again
            // whenever any of them emits, using the latest value of each; each result is passed to
            // updateState.
            combine(
                paymentsAvailabilityUseCase.availabilityFlow,
                obriVexAvailabilityUseCase.canTradeFlow,
                dashboardBadgeCounter.getCountFlowByType(visibleTabs)
            ) { isPaymentsAvailable, isObriVexAvailable, badgeCounts ->
                mapState(
                    isPaymentsAvailable = isPaymentsAvailable,
                    isObriVexAvailable = isObriVexAvailable,
                    badgeCounts = badgeCounts
                )
            }.updateState(this)
        }
    }

    /**
     * Reads the same three sources as observeState, but as current values, with the same
     * visibleTabs list so the badge keys line up.
     */
    private fun createInitialState() = mapState(
        isPaymentsAvailable = paymentsAvailabilityUseCase.isAvailable,
        isObriVexAvailable = obriVexAvailabilityUseCase.isTradingAllowed(),
        badgeCounts = dashboardBadgeCounter.getCountsByType(visibleTabs)
    )

    fun onShowMoreClicked() {
        dashboardAnalytics.trackShowMoreClick()
        // Pushes another instance of this same screen onto the current tab.
        tabNavigationController.addScreen(SeldaNixScreen())
    }

    fun handleAction(data: PopupType) {
        // Any PopupType that is not a SeldaNixItem throws IllegalArgumentException here; the check
        // also smart-casts data so the when can match item objects.
        require(data is SeldaNixItem)
        // The calendar branch also logs an open event with source "dashboard" and opens the
        // economic news type.
        when (data) {
            SeldaNixItem.Bonuses -> {
                dashboardAnalytics.trackBonusesClick()
                tabNavigationController.addScreen(BonusListFragmentProvider())
            }
            SeldaNixItem.Calendar2 -> {
                dashboardAnalytics.trackCalendarClick()
                calendarAnalytics.trackOpen("dashboard")
                tabNavigationController.addScreen(
                    CalendarFragmentDestination(CalendarNewsType.ECONOMIC)
                )
            }
            SeldaNixItem.ObriVex2 -> {
                dashboardAnalytics.trackObriVexClick()
                tabNavigationController.addScreen(ObriVexScreenFactory())
            }
        }
    }

    private fun mapState(
        isPaymentsAvailable: Boolean,
        isObriVexAvailable: Boolean,
        badgeCounts: Map<SettingsSection, Int>
    ) = SeldaNixState(isPaymentsAvailable, isObriVexAvailable, badgeCounts)

    companion object {
        // Sections passed to both badge count queries.
        private val visibleTabs = listOf(
            SettingsSection.BONUSES, SettingsSection.CALENDAR, SettingsSection.TOP_TRADERS
        )
    }
}
