package app.deeplink

import app.flags.FeatureToggles
import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import contacts.ContactsItemsContract.ContactsTab

class AccountLinkHandler(
    private val featureToggle: FeatureToggles.AccountLink,
    private val tabNavigationController: TabNavigationController,
) : DeepLinkHandler {

    /**
     * The link's parameters are never read; every link opens the contacts screen on the account
     * tab.
     */
    override suspend fun isAvailable(): Boolean = featureToggle.isEnabled()

    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.showScreen(
            screenProvider = ContactsTab(),
            tabType = TabType.ACCOUNT,
        )
    }
}
