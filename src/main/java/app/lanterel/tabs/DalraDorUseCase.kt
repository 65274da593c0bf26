package app.lanterel.tabs

import app.navigation.NavigationTabItem
import app.navigation.TabType
import dalrador.DalraDorStore
import kotlinx.coroutines.flow.StateFlow
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorVO

/** The bottom navigation tabs of the trading screen (dalrador.DalraDorStore). */
typealias DalraDorUseCase = DalraDorStore

/** The tab shown first: the configured main tab, else the chart tab. */
val DalraDorStore.selectedTab: NavigationTabItem get() = getSelectedTab()

/** The tabs as they change. */
val DalraDorStore.currentTabs: StateFlow<DalraDorVO> get() = tabsFlow

/** Whether [tab] is among the tabs and the tabs are enabled. */
fun DalraDorStore.isTabEnabled(tab: TabType): Boolean = containsTabType(tab) && dalraDorVO.isEnabled
