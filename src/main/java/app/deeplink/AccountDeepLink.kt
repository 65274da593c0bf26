/*
 * Handles a deep link by opening the profile-editing screen on the account tab. The screen is
 * tagged as opened from a deep link and receives the optional field value from the link. The link
 * is always available.
 */
package app.deeplink

import app.navigation.TabType
import app.profile.menu.ProfileEditingDestination
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class AccountDeepLink(
    private val tabNavigationController: TabNavigationController
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        val field = parsedLink.parameters[FieldParam.FIELD.key]
        val fragment = ProfileEditingDestination("deeplink", field)
        tabNavigationController.showScreen(fragment, TabType.ACCOUNT)
    }

    override suspend fun isAvailable(): Boolean = true

    /**
     * Built from the enum entries, so adding an entry to FieldParam adds its key to this set.
     */
    override val params: Set<String> get() = FieldParam.entries.map { it.key }.toSet()

    enum class FieldParam(override val key: String) : DeeplinkScenario.Keyed {
        FIELD("field")
    }
}
