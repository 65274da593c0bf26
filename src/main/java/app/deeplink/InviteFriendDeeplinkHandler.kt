package app.deeplink

import app.invitefriend3.InviteFriendFragmentFactory
import app.navigation.Navigation
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import invitefriend2.InviteFriendAvailabilityUseCase
import kotlinx.coroutines.flow.first

class InviteFriendDeeplinkHandler(
  private val inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
  private val tabNavigationController: TabNavigationController
) : DeeplinkHandler {

  /**
   * Suspends until the availability flow says yes: it says no while the statuses and the room's
   * asset are still unknown, as after a link that starts the app.
   */
  override suspend fun isAvailable(): Boolean =
    inviteFriendAvailabilityUseCase.inviteFriendAvailable.first { it }

  override suspend fun handle(parsedLink: ParsedLink) {
    // Link path and query are ignored; every matching link opens the same screen in the account
    // tab.
    tabNavigationController.showScreen(InviteFriendFragmentFactory(), Navigation.TabType.ACCOUNT)
  }
}
