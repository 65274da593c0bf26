/*
 * Decides support visibility from the user's status plus three config checks; one rule backs both
 * a flow recomputed on each status emission and a one-off synchronous read.
 */
package app.quavevik

import app.status.StatusViewModel
import app.support.zendesk.ZendeskConfig
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import support.chat.TradingGate
import WellaRo.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SupportVisibility(
    private val statusUseCase: StatusViewModel,
    private val appTypeConfig: FeatureFlag,
    private val supportAvailabilityUseCase: TradingGate,
    private val zendeskConfig: ZendeskConfig
) {
    val supportAvailable: Flow<Boolean> = statusUseCase
        .getUserStatusFlow()
        .map { userStatus -> isVisibleFor(userStatus) }

    val isVisibleNow: Boolean
        get() = isVisibleFor(statusUseCase.getUserStatus())

    private fun isVisibleFor(userStatus: UserStatus?): Boolean {
        // A null status yields false, and because && short-circuits, the config checks run only
        // for a non-free status.
        return userStatus?.isNotFree == true &&
            appTypeConfig.isEnabled() &&
            supportAvailabilityUseCase.isAvailable() &&
            zendeskConfig.isConfigured()
    }
}
