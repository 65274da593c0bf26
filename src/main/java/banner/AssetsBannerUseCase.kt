package banner

import app.status.StatusViewModel
import app.status.TradingAccessGate
import com.mimenex.trading.data.types.status.isVipAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The asset list's "upgrade your status" banner (lock and status icons, upgrade button): shown
 * while statuses are offered to a user below VIP, until the user closes it.
 */
class AssetsBannerUseCase(
    private val statusUseCase: StatusViewModel,
    private val statusesAvailability: TradingAccessGate,
) {
    private val isClosed = MutableStateFlow(false)

    fun isBannerVisible(): Boolean =
        !isClosed.value && statusesAvailability.isTradingAllowed() && statusUseCase.userStatus?.isVipAtLeast == false

    fun observeVisibility(): Flow<Boolean> = combine(
        isClosed,
        statusesAvailability.allowedState,
        statusUseCase.userStatusFlow,
    ) { closed, statusesAllowed, userStatus -> !closed && statusesAllowed && !userStatus.isVipAtLeast }

    fun closeBanner() {
        isClosed.value = true
    }
}
