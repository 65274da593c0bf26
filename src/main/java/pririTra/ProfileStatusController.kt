/*
 * Maps trading access and the user's status into the profile status card: access sets visibility,
 * and the status name picks the label and icon. One mapping feeds both a live flow and a one-off
 * read.
 */
package pririTra

import app.status.StatusIconMapper
import app.status.StatusResources
import app.status.StatusViewModel
import app.status.TradingAccessGate
import com.mimenex.trading.data.types.status.UserStatus
import profile.ProfileStatusCardVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ProfileStatusController(
    private val statusUseCase: StatusViewModel,
    private val statusMapper: StatusResources,
    private val statusesAvailabilityUseCase: TradingAccessGate,
) {
    /**
     * Emits only after both sources have emitted once. distinctUntilChanged skips repeated equal
     * statuses, while each allowedState emission still rebuilds the card.
     */
    private val statusCardFlow: Flow<ProfileStatusCardVO> =
        statusesAvailabilityUseCase.allowedState.combine(
            statusUseCase.getUserStatusFlow().distinctUntilChanged(),
            ::mapProfileStatusCardVO
        )

    fun getStatusCardFlow(): Flow<ProfileStatusCardVO> = statusCardFlow

    /**
     * Reads the current values directly, without waiting on the flows.
     */
    fun getStatusCard(): ProfileStatusCardVO =
        mapProfileStatusCardVO(
            isStatusesAvailable = statusesAvailabilityUseCase.isTradingAllowed(),
            userStatus = statusUseCase.requireUserStatus()
        )

    /**
     * The label and icon are computed even when isVisible is false, so a hidden card still carries
     * them.
     */
    private fun mapProfileStatusCardVO(isStatusesAvailable: Boolean, userStatus: UserStatus) =
        ProfileStatusCardVO(
            isVisible = isStatusesAvailable,
            statusName = statusMapper.getStatusLabel(userStatus.name),
            imageRes = StatusIconMapper.getProfileIconRes(userStatus.name)
        )

    /** [getStatusCardFlow] under the name the profile view model uses. */
    fun observeStatusCard(): Flow<ProfileStatusCardVO> = getStatusCardFlow()

    /** [getStatusCard] under the name the profile view model uses. */
    fun currentStatusCard(): ProfileStatusCardVO = getStatusCard()
}
