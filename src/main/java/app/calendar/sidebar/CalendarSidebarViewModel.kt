/*
 * Keeps the crypto calendar sidebar's state as a Result2 of CryptoState in an Orbit container,
 * filled with posts from getSortedPosts and the use case's availability flag. The block given to
 * createStore collects the availability flow, and each emission sets Loading and then Success;
 * reloadEvents runs the same two steps once. The other public methods record an analytics event,
 * then launch the cashier or push a details screen.
 */
package app.calendar.sidebar

import androidx.lifecycle.ViewModel
import app.calendar.CalendarNewsType
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsScreen
import app.crypto.CryptoState
import app.crypto.CryptoStateMapper
import app.store.Result2
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.flow.collectLatest
import app.flow.reduce.createStore
import tabs.TabNavigationController

internal class CalendarSidebarViewModel(
    val uiStateMapper: CryptoStateMapper,
    private val cryptoUseCase: CalendarPostsUseCase,
    private val upgradeToVipCashierLauncher: CashierLauncher,
    private val tabNavigationController: TabNavigationController,
    private val calendarAnalytics: EconomicCalendarEvents
) : ViewModel(), ContainerHost<Result2<CryptoState>, Nothing> {
    override val container = createStore(this) {
        observeCryptoState()
    }

    /**
     * Runs apart from the flow collection, so this load and a flow-triggered one each set the
     * state when they finish.
     */
    fun reloadEvents() {
        loadEvents()
    }

    fun openEconomicCalendar() {
        // The click is tracked right away, before the cashier launch runs inside an intent.
        calendarAnalytics.trackUpgradeToVipClick("sidebar")
        intent {
            upgradeToVipCashierLauncher.launchCashier(openFrom = "economic_calendar")
        }
    }

    fun openEntryDetails(id: String) {
        calendarAnalytics.trackCryptoClick("sidebar")
        // Navigation happens directly without an intent, and the screen always gets the CRYPTO
        // type.
        tabNavigationController.addScreen(CalendarEntityDetailsScreen(id, CalendarNewsType.CRYPTO))
    }

    private fun loadEvents() {
        intent {
            // Loading carries the previous data, so earlier posts stay available while the fetch
            // runs.
            reduce { Result2.Loading(state.data) }
            val sortedEvents = cryptoUseCase.getSortedPosts()
            // isAvailable is read only after the fetch returns, so the flag is the value at that
            // moment.
            reduce {
                Result2.Success(
                    CryptoState(
                        isCryptoAvailableForUserStatus = cryptoUseCase.isAvailable,
                        posts = sortedEvents
                    )
                )
            }
        }
    }

    // Reloads the events every time the availability flow emits
    private fun observeCryptoState() {
        intent {
            cryptoUseCase.availabilityFlow.collectLatest {
                // Each emission cancels the load still running for an earlier one, so only
                // the latest emission sets the state.
                reduce { Result2.Loading(state.data) }
                val sortedEvents = cryptoUseCase.getSortedPosts()
                reduce {
                    Result2.Success(
                        CryptoState(
                            isCryptoAvailableForUserStatus = cryptoUseCase.isAvailable,
                            posts = sortedEvents
                        )
                    )
                }
            }
        }
    }
}
