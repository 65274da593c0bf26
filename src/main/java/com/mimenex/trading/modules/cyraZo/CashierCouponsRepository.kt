/*
 * Turns three inputs into one activation state for the cashier screen: feature availability,
 * whether activation is still needed, and the user's status. The three flows are joined and mapped
 * to an ActivationState. activateIfNeeded works on the same NeedActivateManager, so the flag it
 * clears reaches the state through getNeedActivateFlow.
 */
package com.mimenex.trading.modules.cyraZo

import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isFree
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.status.StatusViewModel

class CashierCouponsRepository(
    statusUseCase: StatusViewModel,
    cyraZoAvailabilityUseCase: CyraZoAvailabilityUseCase,
    private val cyraZoRepository: NeedActivateManager,
) {

    /**
     * combine emits only after all three flows have emitted once. Null statuses are filtered out,
     * so no state appears until a status arrives. distinctUntilChanged drops repeats of the same
     * state.
     */
    val activationStatus: Flow<ActivationState> = combine(
        cyraZoAvailabilityUseCase.combineAvailability(),
        cyraZoRepository.getNeedActivateFlow(),
        statusUseCase.getUserStatusFlow().filterNotNull(),
        ::map,
    ).distinctUntilChanged()

    private fun isActivationEnabled(
        isCyraZoAvailable: Boolean,
        needActivateCyraZo: Boolean,
        userStatus: UserStatus,
    ): Boolean =
        isCyraZoAvailable && needActivateCyraZo && userStatus.isNotFree

    private fun isActivationDisabled(isCyraZoAvailable: Boolean, userStatus: UserStatus): Boolean =
        !isCyraZoAvailable || userStatus.isFree

    /**
     * Order matters, because enabled is checked before disabled. Example: available, no activation
     * needed and not free gives ACTIVATED. Unavailable gives ACTIVATION_DISABLED whatever the need
     * flag says.
     */
    private fun map(
        isCyraZoAvailable: Boolean,
        needActivateCyraZo: Boolean,
        userStatus: UserStatus,
    ): ActivationState = when {
        isActivationEnabled(isCyraZoAvailable, needActivateCyraZo, userStatus) ->
            ActivationState.ACTIVATION_ENABLED
        isActivationDisabled(isCyraZoAvailable, userStatus) -> ActivationState.ACTIVATION_DISABLED
        else -> ActivationState.ACTIVATED
    }

    /**
     * Fetches the flag on demand and calls disableNeedActivate only when it returns true.
     */
    suspend fun activateIfNeeded() {
        val needsActivation = cyraZoRepository.fetchNeedActivate()
        if (needsActivation) {
            cyraZoRepository.disableNeedActivate()
        }
    }
}
