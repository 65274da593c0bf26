/*
 * Copies the user's invite link to the clipboard. The invite code is taken from
 * InviteFriendViewModel and passed to InviteLinkBuilder to get a URL, which is then copied through
 * the current resumed activity.
 */
package app.invitefriend3

import app.activity.ResumedActivityProvider
import app.contextutil.copyToClipboard
import invitefriend2.InviteLinkBuilder
import invitefriend2.InviteFriendViewModel

class InviteFriendSharePresenter(
    private val resumedActivityProvider: ResumedActivityProvider,
    private val inviteFriendRepository: InviteFriendViewModel,
    private val inviteFriendLinksProvider: InviteLinkBuilder
) {
    fun shareInviteCode() {
        // Throws IllegalStateException when no code is loaded, so a code must exist before
        // sharing.
        val inviteFriendCode = inviteFriendRepository
            .inviteFriendCode ?: error("InviteFriendCode must not be null")
        val inviteFriendUrl =
            inviteFriendLinksProvider.buildInviteLink(inviteFriendCode.inviteCode)

        // With no resumed activity, the link is not copied and nothing reports it.
        resumedActivityProvider.currentActivity?.let {
            it.copyToClipboard(inviteFriendUrl)
        }
    }
}
