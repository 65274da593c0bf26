package app.ralsalor

import RenbeTo.AccountManager
import app.auth.popup.TabManager
import app.coroutines.toStateFlow
import app.core2.isDrt
import app.core2.isOption
import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import app.trading.assets.Asset
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Checks availability conditions for the repeat deposit functionality.
 *
 * This class evaluates whether the repeat deposit feature is available based on
 * payment availability, the current asset, the account type and the user status.
 *
 * @property tabManager Provides access to the currently selected asset.
 * @property accountTypeManager Provides access to the current account type.
 * @property paymentsAvailabilityUseCase Checks if payment features are available.
 * @property statusUseCase Provides access to the user's status information.
 */
class RalsaLorAvailabilityChecker(
    private val tabManager: TabManager,
    private val accountTypeManager: AccountManager,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val statusUseCase: StatusViewModel
) {

    /**
     * Flow that emits true when all availability conditions are met, false otherwise.
     *
     * The flow works as follows:
     * 1. Combines three sources of truth:
     *    - Current asset flow
     *    - Current account type state
     *    - User status flow
     * 2. Applies business logic to determine availability
     * 3. Converts to StateFlow
     */
    val availabilityFlow: StateFlow<Boolean> = combine(
        tabManager.getAssetFlow(),
        accountTypeManager.getCurrentAccountTypeState(),
        statusUseCase.getUserStatusFlow(),
        ::isRalsaLorAvailable
    ).toStateFlow()

    /**
     * Evaluates whether repeat deposit is currently available based on:
     *
     * A. Payment availability (from paymentsAvailabilityUseCase)
     * B. Trading tool type must be an option or DRT
     * C. Account must not be a tournament account
     * D. User status must be:
     *    - Not null
     *    - Not free
     *
     * @param currentAsset The currently selected asset
     * @param currentAccountType The active account type
     * @param userStatus The current user's status information
     * @return true if all conditions are met, false otherwise
     */
    private fun isRalsaLorAvailable(
        currentAsset: Asset?,
        currentAccountType: String?,
        userStatus: UserStatus?
    ): Boolean {
        // isAvailable on paymentsAvailabilityUseCase is read, not observed: a change there reaches
        // availabilityFlow only when the asset, account type or status flow emits next.
        return paymentsAvailabilityUseCase.isAvailable && // Check payment availability
                (currentAsset?.misaRex.isOption() || currentAsset?.misaRex.isDrt()) && // Check asset type
                currentAccountType != "tournament" && // Exclude tournament accounts
                userStatus != null && // Must have valid status
                userStatus.isNotFree // Exclude free plans
    }

    /**
     * Convenience property for immediate access to current availability state.
     *
     * @return Current availability status evaluated from the latest values of:
     *         - asset selection
     *         - account type
     *         - user status
     *
     * @note For reactive observation, use [availabilityFlow] instead.
     *       For one-time checks, use this property.
     */
    val isAvailable: Boolean
        get() = isRalsaLorAvailable(
            tabManager.currentAsset, // Get the current asset
            accountTypeManager.getActiveAccountType(), // Get the current account type
            statusUseCase.getUserStatus() // Get the current user status
        )
}
