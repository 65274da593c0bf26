package invitefriend.badge

import delegates.asDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.invitefriend3.InviteFriendPreferences

/**
 * Holds the invite-friend badge visibility flag in memory, seeded from
 * [InviteFriendPreferences]; every change is written back to the preferences.
 */
class InviteFriendBadgesRepository(
    private val prefs: InviteFriendPreferences,
) {

    /**
     * The preference is read once here; later writes to prefs made outside this class are not
     * seen.
     */
    private val visibleState: MutableStateFlow<Boolean> =
        MutableStateFlow(prefs.isInviteFriendBadgeVisible)

    /**
     * Each assignment also writes the new value back to prefs.
     */
    var isInviteFriendBadgeVisible: Boolean by visibleState.asDelegate { prefs.isInviteFriendBadgeVisible = it }

    val visibleFlow: Flow<Boolean> = visibleState
}
