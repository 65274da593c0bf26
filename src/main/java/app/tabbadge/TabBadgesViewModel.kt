/*
 * Combines badge counts from eight observed sources into one stream of per-tab badges. The init
 * block launches one collector per source in the supplied scope. Each collector stores its latest
 * value in a private field, then rebuilds and emits the whole list, so every emission carries the
 * last known count of every source. Subscribers to badges get the most recent list as soon as they
 * subscribe, and onCleared stops all collectors.
 */
package app.tabbadge

import app.badge2.ProfileStatusBadge
import app.bonus3.BadgeCountSettingsItem
import app.navigation.TabType
import app.status.StatusUseCase
import chart.toolbar.education.EducationBadgeRepository
import com.mimenex.trading.modules.lottery.LotteryNotifications
import com.mimenex.trading.modules.marathon.MarathonBadgeCounter
import dashboard.navigation.DashboardTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TabBadgesViewModel internal constructor(
    statusUseCase: StatusUseCase,
    bonusesBadgeCounter: BadgeCountSettingsItem,
    activeDealsBadgesCountUseCase: ActiveDealsCounter,
    chartToolbarBadgesRepository: EducationBadgeRepository,
    lotteryNotificationCountUseCase: LotteryNotifications,
    dashboardBadgeCounter: DashboardTab,
    marathonBadgeCounter: MarathonBadgeCounter,
    profileStatusBadgeCounter: ProfileStatusBadge,
    private val scope: CoroutineScope,
) {
    /**
     * replay = 1 hands late subscribers the last list, and DROP_OLDEST means the buffer never
     * suspends, so tryEmit in publishTabBadges always succeeds and a newer list replaces an older
     * pending one.
     */
    private val mutableBadges: MutableSharedFlow<List<TabBadge>> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val badges: Flow<List<TabBadge>> = mutableBadges

    /**
     * Last value seen from each source, written only by that source's collector below and read all
     * together by buildTabBadges.
     */
    private var tradesBadge = 0
    private var bonusesBadge = 0
    private var accountBadge = 0
    private var marathonBadge = 0
    private var educationBadge = 0
    private var lotteryBadge = 0
    private var dashboardBadge = 0

    init {
        scope.launch {
            // Status emissions supply no count here; each one only republishes the current fields,
            // so a list goes out even if no counter has reported yet.
            statusUseCase.userStatusFlow.collect {
                publishBadges()
            }
        }
        scope.launch {
            chartToolbarBadgesRepository.visibilityState.collect { isVisible ->
                educationBadge = if (isVisible) 1 else 0
                publishBadges()
            }
        }
        scope.launch {
            marathonBadgeCounter.observeCount().collect {
                marathonBadge = it
                publishBadges()
            }
        }
        scope.launch {
            lotteryNotificationCountUseCase.getNotificationCountFlow().collect {
                lotteryBadge = it
                publishBadges()
            }
        }
        scope.launch {
            activeDealsBadgesCountUseCase.countFlow.collect {
                tradesBadge = it
                publishBadges()
            }
        }
        scope.launch {
            bonusesBadgeCounter.observeCount().collect {
                bonusesBadge = it
                publishBadges()
            }
        }
        scope.launch {
            dashboardBadgeCounter.observeCount().collect {
                dashboardBadge = it
                publishBadges()
            }
        }
        scope.launch {
            profileStatusBadgeCounter.observeCount().collect {
                accountBadge = it
                publishBadges()
            }
        }
    }

    private fun publishTabBadges(tabBadges: List<TabBadge>) {
        mutableBadges.tryEmit(tabBadges)
    }

    /**
     * LANTEREL and TOURNAMENTS always get 0; counters not yet reported also stay 0.
     */
    private fun buildTabBadges(): List<TabBadge> {
        // Tabs appear in subscribers' lists in exactly this order.
        return listOf(
            TabBadge(TabType.EDUCATION, educationBadge),
            TabBadge(TabType.MARATHON, marathonBadge),
            TabBadge(TabType.LOTTERY, lotteryBadge),
            TabBadge(TabType.TRADES, tradesBadge),
            TabBadge(TabType.LANTEREL, 0),
            TabBadge(TabType.BONUSES, bonusesBadge),
            TabBadge(TabType.TOURNAMENTS, 0),
            TabBadge(TabType.DASHBOARD, dashboardBadge),
            TabBadge(TabType.ACCOUNT, accountBadge),
        )
    }

    private fun publishBadges() {
        // Rebuilding from all fields on every call means one source's update never drops another
        // source's latest count.
        publishTabBadges(buildTabBadges())
    }

    fun onCleared() {
        // Cancelling the scope ends all eight collectors, so later source changes no longer reach
        // badges, while the replay cache still serves the last emitted list.
        scope.cancel()
    }
}
