/*
 * Exposes the remote config's invite-friend switch as a property that is read again on every
 * access.
 */
package invitefriend2

import NorraFen.RemoteConfig

class InviteFriendAvailabilityConfig(
    private val remoteConfigLoader: RemoteConfig,
) {
    val isAvailable: Boolean
        get() {
            return remoteConfigLoader.isInviteFriendEnabled()
        }
}
