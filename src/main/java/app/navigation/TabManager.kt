/*
 * Builds the ordered list of navigation tabs from availability checks and the user's status.
 * Everything goes through buildTabs. It asks the lottery, marathon, tab-type provider and
 * education gate in turn to fill one promo slot. It then asks tournaments or payments to fill one
 * middle slot. The education, trades, bonuses, tournaments, calendar, dashboard and marathon items
 * live in the companion object and are shared by every instance and every call. The lanterel item
 * is built once per instance, while the lottery and profile items are built anew on each call.
 */
package app.navigation

import app.bonus3.BonusListFragmentProvider
import app.calendar.CalendarNewsType
import app.deals.TradesFragmentFactory
import app.education.EducationPromptGate
import app.flow2.LotteryFlow
import app.image.ImageData
import app.image.ResourceImageData
import app.inject.DashboardFactory
import app.education.EducationFragment
import S7gD8B2QutjMYmBjV78Sejo0eFr.TabTypeProvider
import app.marathon2.MarathonScreen
import app.payments2.PaymentAvailability
import app.tournament4.TournamentAvailability
import app.ui.components2.ComponentFactory
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isVipAtLeast
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import com.mimenex.trading.modules.marathon.MarathonAvailability
import com.mimenex.trading.modules.tournaments.TournamentsMenuTab
import profilestatus.main.ProfileScreen

/**
 * Each availability dependency is queried again on every buildTabs call, so the tabs follow the
 * dependencies' state at that moment rather than at construction.
 */
class TabManager(
    lanterelFactory: ComponentFactory,
    private val paymentsAvailability: PaymentAvailability,
    private val educationAvailability: EducationPromptGate,
    private val lotteryAvailability: LotteryAvailabilityChecker,
    private val marathonAvailability: MarathonAvailability,
    private val mainNavigationTabProvider: TabTypeProvider,
    private val tournamentsAvailability: TournamentAvailability,
) {

    /**
     * Kept per instance because its factory comes from the injected ComponentFactory;
     * createToggleComponent runs once, when the TabManager is constructed.
     */
    private val lanterelTab = NavigationTabItem(
        type = TabType.LANTEREL,
        tabId = R.id.lanterelTab,
        fragmentFactory = lanterelFactory.createToggleComponent(),
        imageData = ResourceImageData(R.drawable.ic_trading_tab)
    )

    private fun createProfileTab(userStatus: UserStatus?): NavigationTabItem {
        // A null status, or one below VIP, gets the plain icon, since the ?. together with == true
        // turns null into false.
        val resId = if (userStatus?.isVipAtLeast == true) R.drawable.ic_profile_vip_tab else R.drawable.ic_profile_tab
        return NavigationTabItem(
            type = TabType.ACCOUNT,
            tabId = R.id.profileTab,
            fragmentFactory = ProfileScreen(),
            imageData = ResourceImageData(resId)
        )
    }

    /**
     * The image comes from the caller; buildTabs passes the lottery logo resource.
     */
    private fun createLotteryTab(data: ImageData): NavigationTabItem {
        return NavigationTabItem(
            type = TabType.LOTTERY,
            tabId = R.id.lotteryTab,
            fragmentFactory = LotteryFlow(),
            imageData = data
        )
    }

    /**
     * The result always holds 4 to 6 tabs: an optional promo slot, trades and lanterel, an
     * optional tournaments-or-bonuses slot, then dashboard and profile last.
     */
    fun buildTabs(userStatus: UserStatus?): List<NavigationTabItem> {
        // Example: with lottery unavailable, marathon available, and both tournaments and payments
        // unavailable, the result is marathon, trades, lanterel, dashboard, profile, which is five
        // tabs.
        val tabs = mutableListOf<NavigationTabItem>()

        // Built on every call, even when the lottery branch is not taken.
        val lotteryTab = createLotteryTab(ResourceImageData(R.drawable.ic_logo_lottery))
        // Only one promo tab takes the first slot, picked in this order of priority.
        if (lotteryAvailability.isAvailableNow()) {
            tabs.add(lotteryTab)
        } else if (marathonAvailability.isAvailableNow()) {
            tabs.add(marathonTab)
        } else if (mainNavigationTabProvider.tabType == TabType.CALENDAR) {
            // The calendar is picked by the tab type the provider reports rather than by an
            // availability check, and only when lottery and marathon are both unavailable.
            tabs.add(calendarTab)
        } else if (educationAvailability.shouldShowPrompt()) {
            tabs.add(educationTab)
        }

        // Trades and lanterel are always added, in this order; if no promo check passed, they open
        // the list.
        tabs.add(tradesTab)
        tabs.add(lanterelTab)

        // Tournaments take priority over bonuses, and bonuses also require payments to be
        // available; if neither holds, this slot stays empty.
        if (tournamentsAvailability.checkAvailable()) {
            tabs.add(tournamentsTab)
        } else if (paymentsAvailability.isAvailable) {
            tabs.add(bonusesTab)
        }

        // Dashboard and profile always close the list, with profile last.
        tabs.add(dashboardTab)
        tabs.add(createProfileTab(userStatus))
        return tabs
    }

    /**
     * These items are created once, when the companion is first used, so every call returns the
     * same item and factory objects.
     */
    companion object {

        private val educationTab = NavigationTabItem(
            type = TabType.EDUCATION,
            tabId = R.id.educationTab,
            fragmentFactory = EducationFragment(),
            imageData = ResourceImageData(R.drawable.ic_learning_filled)
        )

        private val tradesTab = NavigationTabItem(
            type = TabType.TRADES,
            tabId = R.id.tradesTab,
            fragmentFactory = TradesFragmentFactory(),
            imageData = ResourceImageData(R.drawable.ic_clock)
        )

        private val bonusesTab = NavigationTabItem(
            type = TabType.BONUSES,
            tabId = R.id.bonusesTab,
            fragmentFactory = BonusListFragmentProvider(),
            imageData = ResourceImageData(R.drawable.ic_gift)
        )

        private val tournamentsTab = NavigationTabItem(
            type = TabType.TOURNAMENTS,
            tabId = R.id.tournamentsTab,
            fragmentFactory = TournamentsMenuTab(),
            imageData = ResourceImageData(R.drawable.ic_cup)
        )

        /**
         * The calendar tab always opens on the economic news page.
         */
        private val calendarTab = NavigationTabItem(
            type = TabType.CALENDAR,
            tabId = R.id.calendarTab,
            fragmentFactory = CalendarFragmentDestination(
                initialPageType = CalendarNewsType.ECONOMIC
            ),
            imageData = ResourceImageData(R.drawable.ic_calendar)
        )

        private val dashboardTab = NavigationTabItem(
            type = TabType.DASHBOARD,
            tabId = R.id.dashboardTab,
            fragmentFactory = DashboardFactory(),
            imageData = ResourceImageData(R.drawable.ic_logo_dashboard)
        )

        private val marathonTab = NavigationTabItem(
            type = TabType.MARATHON,
            tabId = R.id.marathonTab,
            fragmentFactory = MarathonScreen(),
            imageData = ResourceImageData(R.drawable.ic_logo_marathon)
        )
    }
}
