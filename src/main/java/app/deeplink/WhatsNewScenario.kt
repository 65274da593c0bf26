/*
 * Opens a What's New post named by a deep link's id parameter on the account tab, falling back to
 * the previews list when the id is absent or fetching that post fails; availability follows
 * reviewer mode.
 */
package app.deeplink

import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import app.whatsnew2.ReviewerModeChecker
import app.whatsnew2.WhatsNewPostScreen
import app.whatsnew2.WhatsNewPostsManager
import app.whatsnew2.WhatsNewPreviewsScreen
import com.mimenex.trading.data.types.ParsedLink

class WhatsNewScenario(
    private val whatsNewInteractor: WhatsNewPostsManager,
    private val tabNavigationController: TabNavigationController,
    private val whatsNewAvailabilityConfig: ReviewerModeChecker
) : DeeplinkScenario {

    enum class DeeplinkParam(override val key: String) : DeeplinkScenario.Keyed {
        ID("id")
    }

    private fun openAccount() {
        tabNavigationController.showScreen(
            screen = WhatsNewPreviewsScreen("deeplink"),
            onTab = TabType.ACCOUNT
        )
    }

    // Any failure while fetching the post counts as "not available".
    private suspend fun checkWhatsNewAvailable(id: String): Boolean {
        // The fetched post is not kept; the call only checks that the id can be loaded.
        return runCatching {
            whatsNewInteractor.fetchPost(id)
            true
        }.getOrElse { false }
    }

    private suspend fun showWhatsNew(id: String) {
        if (checkWhatsNewAvailable(id)) {
            val screens = listOf(
                WhatsNewPreviewsScreen("deeplink"),
                WhatsNewPostScreen(id, null)
            )
            tabNavigationController.setScreens(screens, TabType.ACCOUNT)
        } else {
            openAccount()
        }
    }

    override suspend fun handle(parsedLink: ParsedLink) {
        // For example, id=42 fetches post 42, while a link without id goes straight to the
        // previews list.
        val id = parsedLink.parameters[WhatsNewScenario.DeeplinkParam.ID.key]
        if (id != null) {
            showWhatsNew(id)
        } else {
            openAccount()
        }
    }

    /**
     * Reflects reviewer mode only, not whether any particular post exists.
     */
    override suspend fun isAvailable(): Boolean =
        whatsNewAvailabilityConfig.isReviewerModeEnabled()

    /**
     * Built from the enum, so adding a DeeplinkParam entry also adds its key here; the set is now
     * just "id".
     */
    override val params: Set<String>
        get() = DeeplinkParam.values().map { it.key }.toSet()
}
