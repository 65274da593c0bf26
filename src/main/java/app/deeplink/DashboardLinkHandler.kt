/*
 * Deeplink scenario that opens notification settings inside the dashboard tab. It replaces that
 * tab's screens with the profile menu, settings and notification settings destinations, in that
 * order. Availability is the first value emitted by the notification settings availability flow.
 */
package app.deeplink

import app.navigation.Navigation.TabType
import app.notifications.settings.NotificationSettingsAvailabilityUseCase
import app.notifications.settings.NotificationSettingsDestination
import app.profilemenu.ProfileMenuFragmentProvider
import app.settings.SettingsScreen
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.flow.first

class DashboardLinkHandler(
    private val tabNavigationController: TabNavigationController,
    private val notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
) : DeeplinkScenario {

    /**
     * Suspends until the flow emits once and uses only that value; first() throws if the flow
     * completes without emitting.
     */
    override suspend fun isAvailable(): Boolean =
        notificationSettingsAvailabilityUseCase.observeAvailability().first()

    override suspend fun handle(parsedLink: ParsedLink) {
        // When the dashboard tab cannot be selected, the link is dropped without any fallback
        // navigation.
        if (tabNavigationController.canSelectTab(TabType.DASHBOARD)) {
            tabNavigationController.setScreens(
                screens = listOf(
                    ProfileMenuFragmentProvider(),
                    SettingsScreen(),
                    NotificationSettingsDestination(),
                ),
                onTab = TabType.DASHBOARD,
            )
        }
    }
}
