/*
 * Opens the calendar screen on the account tab from a deep link. The page parameter chooses
 * between the crypto and economic pages. Each open is recorded in analytics with a deep-link
 * source tag before the navigation happens.
 */
package app.deeplink

import app.calendar.CalendarAvailabilityUseCase
import app.calendar.CalendarNewsType
import app.navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination

class CalendarDeepLink(
    private val tabNavigationController: TabNavigationController,
    private val calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
    private val calendarAnalytics: EconomicCalendarEvents
) : DeeplinkScenario {

    companion object {
        /**
         * Source tag sent with the analytics open event for every calendar opened through this
         * link.
         */
        private const val PAGE_FROM = "deeplink"
    }

    override suspend fun handle(parsedLink: ParsedLink) {
        // The crypto page is opened only when it is available; otherwise the economic calendar
        val calendarType =
            if (parsedLink.parameters[PageParam.PAGE.key] == "crypto" &&
                calendarAvailabilityUseCase.getAvailability().isCryptoContentAvailable) {
                CalendarNewsType.CRYPTO
            } else {
                // This page opens when page is crypto but crypto content is unavailable. It also
                // opens for any other page value or a missing one, for example page=news.
                CalendarNewsType.ECONOMIC
            }

        openCalendar(calendarType)
    }

    override suspend fun isAvailable(): Boolean = true

    private fun openCalendar(pageType: CalendarNewsType) {
        // Tracking runs before navigation, so the event is already recorded if showScreen throws.
        calendarAnalytics.trackOpen(PAGE_FROM)
        tabNavigationController.showScreen(CalendarFragmentDestination(pageType), TabType.ACCOUNT)
    }

    override val params: Set<String> get() = PageParam.entries.map { it.key }.toSet()

    enum class PageParam(override val key: String) : DeeplinkScenario.Keyed {
        PAGE("page")
    }

}
