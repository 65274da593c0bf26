/*
 * Deeplink scenario that opens the contacts screen on the account tab while the injected feature
 * flag reports enabled; the parsed link's content is never read.
 */
package app.deeplink

import app.flags.FeatureFlags
import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import contacts.ContactsTab

class AccountLinkHandler(
    private val featureToggle: FeatureFlags,
    private val tabNavigationController: TabNavigationController,
) : DeeplinkScenario {

    override suspend fun isAvailable(): Boolean = featureToggle.isEnabled()

    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.showScreen(
            screen = ContactsTab(),
            onTab = TabType.ACCOUNT,
        )
    }
}
