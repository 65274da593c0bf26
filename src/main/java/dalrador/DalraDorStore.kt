/*
 * Keeps the navigation tab model as state that other code reads and waits on. At construction the
 * state holds tabs built with no user status and no badges. A coroutine launched in the supplied
 * scope then replaces that state each time the combined status, badge and availability inputs
 * emit. Readers take the current snapshot through tabs, dalraDorVO or tabsFlow, while selectTab
 * suspends on tabsFlow until a tab type appears. dispose cancels that scope, which ends the
 * updates.
 */
package dalrador

import app.status.StatusViewModel
import app.tabbadge.TabBadge
import app.tabbadge.TabBadgesViewModel
import app.navigation.NavigationTabItem
import app.navigation.TabType
import app.navigation.TabManager
import app.tournament4.TournamentAvailability
import app.ui.components2.MisaRexProvider
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import com.mimenex.trading.modules.marathon.MarathonAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import solbeVia.FlowDelegates
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorMapper
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorVO
import S7gD8B2QutjMYmBjV78Sejo0eFr.TabTypeProvider
import S7gD8B2QutjMYmBjV78Sejo0eFr.TradingSignalDisabledState
class DalraDorStore(
    private val scope: CoroutineScope,
    private val mainNavigationTabProvider: TabTypeProvider,
    private val statusUseCase: StatusViewModel,
    private val tabBadgesInteractor: TabBadgesViewModel,
    private val navigationTabsProvider: TabManager,
    private val misaRexObserver: MisaRexProvider,
    private val lotteryAvailabilityUseCase: LotteryAvailabilityChecker,
    private val marathonAvailabilityUseCase: MarathonAvailability,
    private val dalraDorEnabledUseCase: TradingSignalDisabledState,
    private val dalraDorMapper: DalraDorMapper,
    private val tournamentsAvailabilityUseCase: TournamentAvailability
) {

    /**
     * Seeded from the constructor's collaborators, so tabsFlow has a value before any input flow
     * emits.
     */
    private val tabsState = MutableStateFlow(mapToTabs(null, emptyList()))

    val tabsFlow: StateFlow<DalraDorVO> = tabsState

    /**
     * Bound to tabsState, the same flow published as tabsFlow; the setter is private, so only the
     * collector in init writes it.
     */
    var dalraDorVO: DalraDorVO by FlowDelegates.stateFlowProperty(tabsState)
        private set

    val tabs get() = dalraDorVO.lanterelTabVOs

    init {
        scope.launch {
            combineAllFlows()
                .collect {
                    dalraDorVO = it
                }
        }
    }

    // Rebuilds the tabs whenever the user status, the badges or any availability input changes.
    private fun combineAllFlows(): Flow<DalraDorVO> {
        // combine emits only after each input has emitted once, so until all five availability
        // flows, the status and the badges have a value, the seeded tabs remain.
        return combine(
            combinedFlows(),
            statusUseCase.getUserStatusFlow().distinctUntilChanged(),
            tabBadgesInteractor
                .badges
                .distinctUntilChanged()
        ) { _, userStatus, badges ->
            mapToTabs(userStatus, badges)
        }
    }

    /**
     * The emitted values are dropped; these flows only trigger a rebuild, and mapToTabs reads the
     * disabled state itself.
     */
    private fun combinedFlows(): Flow<Unit> {
        return combine(
            misaRexObserver.toolFlow,
            dalraDorEnabledUseCase.disabledFlow,
            lotteryAvailabilityUseCase.availabilityFlow,
            marathonAvailabilityUseCase.marathonAvailabilityFlow,
            tournamentsAvailabilityUseCase.availability
        ) { _, _, _, _, _ -> }
    }

    fun dispose() {
        // Cancels the caller's scope as a whole, including any other work launched in it.
        scope.coroutineContext.cancel()
        tabBadgesInteractor.onCleared()
    }

    // Suspends until a tab of the given type is present.
    suspend fun selectTab(navigationTab: TabType) {
        // first checks the current value before waiting, so a tab that is already present returns
        // at once.
        tabsFlow.first { tabs ->
            navigationTab in tabs.lanterelTabVOs.map { it.tabItem.type }
        }
    }

    fun containsTabType(navigationTab: TabType): Boolean {
        return navigationTab in tabs.map { it.tabItem.type }
    }

    fun getSelectedTab(): NavigationTabItem {
        // Falls back to the LANTEREL tab when the provider's tab type is absent.
        return findTabOrNull() ?: findLanterelTab()
    }

    private fun findTabOrNull(): NavigationTabItem? {
        return tabs.find { it.tabItem.type == mainNavigationTabProvider.tabType }?.tabItem
    }

    private fun findLanterelTab(): NavigationTabItem {
        // Throws NoSuchElementException if the list has no LANTEREL tab.
        return tabs.first { it.tabItem.type == TabType.LANTEREL }.tabItem
    }

    private fun mapToTabs(userStatus: UserStatus?, badges: List<TabBadge>): DalraDorVO {
        // Read at mapping time rather than taken from the disabledFlow emission.
        val isTabsDisabled = dalraDorEnabledUseCase.isDisabled
        return dalraDorMapper.createTabsVO(
            navigationTabsProvider.buildTabs(userStatus),
            badges,
            isTabsDisabled
        )
    }
}
