/*
 * Decides whether the DorveMex feature is available: a remote config flag, the payment config's
 * isRestricted, FTT being enabled, premium access and a paid status (or the VIP toggle) must all
 * hold. The result comes as a flow built from the user status and FTT state, or as a one-shot
 * check on current values. isVipUser is separate and accepts a VIP-or-higher status or the same
 * toggle.
 */
package trading.signals

import app.payments2.PaymentAvailabilityConfig
import app.status.StatusViewModel
import app.status.TradingAccessGate
import app.misarex.restriction.FttRestriction
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import com.mimenex.trading.data.types.status.isVipAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class DorveMexAvailability(
    private val statusUseCase: StatusViewModel,
    private val fttRestrictionConfig: FttRestriction,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val dorveMexAvailabilityConfig: DorveMexAvailabilityConfig,
) {
    fun observeDorveMexAvailable(): Flow<Boolean> {
        // Emits a recomputed value whenever either source emits, once both have emitted at least
        // once.
        return statusUseCase.getUserStatusFlow().combine(
            fttRestrictionConfig.fttEnabledState,
            ::isDorveMexAvailable
        )
    }

    fun isFttAvailableForUser(): Boolean {
        return isDorveMexAvailable(statusUseCase.getUserStatus(), fttRestrictionConfig.isFttEnabled)
    }

    fun isVipUser(): Boolean {
        val status = statusUseCase.getUserStatus()
        return (status != null && status.isVipAtLeast) || dorveMexAvailabilityConfig.isVipEnabled()
    }

    /**
     * The && chain short-circuits, so later checks, such as hasPremiumAccess, are not called once
     * an earlier one is false.
     */
    private fun isDorveMexAvailable(userStatus: UserStatus?, isFttEnabled: Boolean): Boolean {
        return dorveMexAvailabilityConfig.isPaymentsAvailable()
                && paymentsAvailabilityConfig.isRestricted
                && isFttEnabled
                && statusesAvailabilityUseCase.hasPremiumAccess()
                && hasPaidStatus(userStatus)
    }

    // A paid status is required unless the VIP feature toggle overrides it.
    private fun hasPaidStatus(userStatus: UserStatus?): Boolean {
        // A null status counts as unpaid here.
        return (userStatus != null && userStatus.isNotFree) || dorveMexAvailabilityConfig.isVipEnabled()
    }
}
