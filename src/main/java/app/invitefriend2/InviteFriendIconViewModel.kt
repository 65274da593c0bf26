package app.invitefriend2

import delegates.asDelegate
import app.invitefriend3.InviteFriendPreferences
import app.status.StatusViewModel
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import com.mimenex.trading.data.types.status.UserStatus
import invitefriend2.InviteFriendAvailabilityUseCase
import invitefriend2.InviteFriendViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull

/**
 * The onEach side effect runs for every collector of iconVisibleFlow. Repeated runs are harmless
 * because they only set the flag to true.
 */
class InviteFriendIconViewModel(
    inviteFriendRepository: InviteFriendViewModel,
    inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
    private val statusUseCase: StatusViewModel,
    private val inviteFriendPrefs: InviteFriendPreferences,
) {
    /**
     * Holds the "needShowLanterelIcon" flag, starting from the value saved in [inviteFriendPrefs].
     * Observe [iconVisibleFlow] instead of this flow to get the icon visibility.
     */
    private val inviteFriendEnabledFlow = MutableStateFlow(inviteFriendPrefs.needShowLanterelIcon)

    /**
     * Backed by [inviteFriendEnabledFlow]; every new value is also stored
     * in [inviteFriendPrefs].
     */
    private var needShowLanterelIcon: Boolean by inviteFriendEnabledFlow.asDelegate { inviteFriendPrefs.needShowLanterelIcon = it }

    /**
     * Emits, for each distinct user status, whether it differs from the last saved one.
     */
    private val userStatusFlow = statusUseCase.userStatusFlow
        .filterNotNull()
        .distinctUntilChanged() // skips a status equal to the previous one
        // raises the "needShowLanterelIcon" flag when a new status arrives
        .onEach(::updateNeedShowLanterelIconState)
        .map(::isDifferentFromSavedUser)

    /**
     * Whether the Invite Friend lanterel icon should be visible,
     * combining all the conditions required for it.
     */
    val iconVisibleFlow = combine(
        inviteFriendEnabledFlow,
        userStatusFlow,
        inviteFriendAvailabilityUseCase.inviteFriendAvailable,
        inviteFriendRepository.statusFlow.filterNotNull(),
        ::isInviteFriendLanterelIconVisible
    )

    /**
     * The icon is visible only when all of the passed conditions hold.
     * @param needShowLanterelIcon the stored "needShowLanterelIcon" flag
     * @param needShowLanterelIconByStatus whether the user status differs from the last saved one
     * @param isInviteFriendAvailable whether the invite friend feature is available
     * @param inviteFriendStatus the invite friend status; the user must be able to invite
     */
    private fun isInviteFriendLanterelIconVisible(
        needShowLanterelIcon: Boolean,
        needShowLanterelIconByStatus: Boolean,
        isInviteFriendAvailable: Boolean,
        inviteFriendStatus: InviteFriendStatus,
    ): Boolean {
        // combine emits nothing until each of the four flows has emitted once. After that, the
        // icon shows only while all four values are true.
        return needShowLanterelIcon &&
                needShowLanterelIconByStatus &&
                isInviteFriendAvailable &&
                inviteFriendStatus.canInvite
    }

    /**
     * Raises the "needShowLanterelIcon" flag when the received [status]
     * differs from the last saved one.
     */
    private fun updateNeedShowLanterelIconState(status: UserStatus) {
        // This only ever sets the flag to true. Only resetForCurrentUser lowers it, and every set
        // is also written to inviteFriendPrefs.
        if ((isDifferentFromSavedUser(status))) needShowLanterelIcon = true
    }

    /**
     * Whether the received user status differs from the one saved in [inviteFriendPrefs].
     */
    private fun isDifferentFromSavedUser(status: UserStatus) : Boolean {
        // Statuses are compared by name. A status whose name matches the saved one counts as the
        // same user status.
        return inviteFriendPrefs.lastSavedUserStatus != status.name
    }

    /**
     * Resets the icon visibility flag to false and then saves the current user status.
     */
    internal fun resetForCurrentUser() {
        // Clearing the flag first and then saving the status means the status already shown no
        // longer counts as new. Only a later, different status can raise the flag again.
        needShowLanterelIcon = false
        inviteFriendPrefs.lastSavedUserStatus = statusUseCase.requireUserStatus().name
    }
}
