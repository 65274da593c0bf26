/*
 * Opens the invite link in a custom tab: the builder supplies the base URL, and the launcher
 * displays it.
 */
package app.invite

import app.browser.tabs.CustomTabsLauncher
import invitefriend2.InviteLinkBuilder

class InviteLinkSharer(
    private val chromeCustomTabController: CustomTabsLauncher,
    private val inviteFriendLinksProvider: InviteLinkBuilder
) {
    fun openInviteLink() {
        val link = inviteFriendLinksProvider.buildBaseUrl()
        chromeCustomTabController.openUrl(link)
    }
}
