package app.appearance

import app.status.StatusViewModel
import app.status.TradingAccessGate
import com.mimenex.trading.data.types.status.isVipAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Decides whether the appearance feature, and its VIP-gated part, is available.
 */
class AppearanceAvailabilityGate(
    private val appearanceConfig: AppearanceAvailabilityConfig,
    private val statusesAvailability: TradingAccessGate,
    private val statusUseCase: StatusViewModel,
) {

    /** Emits whether the appearance/theme feature is available. */
    val appearanceAvailableFlow: Flow<Boolean> =
        statusesAvailability.allowedState.map { isStatusesAvailable ->
            checkAppearanceAvailable(isStatusesAvailable)
        }

    /** Emits whether VIP appearance features are available. */
    val vipAvailableFlow: Flow<Boolean> =
        statusesAvailability.allowedState.map { isStatusesAvailable ->
            checkVipAvailable(isStatusesAvailable)
        }

    private fun checkAppearanceAvailable(isStatusesAvailable: Boolean): Boolean {
        // Both the config flag and the current statuses availability must be true; if either is
        // false, the feature is hidden.
        return appearanceConfig.isEnabled() && isStatusesAvailable
    }

    private fun checkVipAvailable(isStatusesAvailable: Boolean): Boolean {
        // VIP features are never available unless the appearance feature itself is, so disabling
        // the config hides both.
        return if (checkAppearanceAvailable(isStatusesAvailable)) {
            // A null userStatus, or a status below VIP, yields false; comparing with true turns
            // the nullable result into a plain Boolean.
            statusUseCase.userStatus?.isVipAtLeast == true
        } else {
            false
        }
    }

    /** Whether VIP-gated appearance UI is currently available. */
    fun isStatusesAvailable(): Boolean = checkVipAvailable(statusesAvailability.isTradingAllowed())

    /** Whether the appearance UI is currently available. */
    fun isAppearanceVisible(): Boolean = checkAppearanceAvailable(statusesAvailability.isTradingAllowed())
}
