/*
 * Works out which calendar features a user may see from the current trading state and the user
 * status. The same private rule is used both for a one-off snapshot and for a stream, so both give
 * the same answer for the same inputs.
 */
package app.calendar

import app.assets2.AssetVisibilityPolicy
import app.status.StatusViewModel
import app.trading.account.CfdTradingState
import app.trading.account.TradingState
import app.trading.state.TradingStateUseCase
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import com.mimenex.trading.data.types.status.isVipAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CalendarAvailabilityUseCase(
    private val assetAvailabilityConfig: AssetVisibilityPolicy,
    private val statusUseCase: StatusViewModel,
    private val tradingStateUseCase: TradingStateUseCase,
) {
    private fun getCalendarAvailability(
        tradingState: TradingState,
        userStatus: UserStatus?,
    ): CalendarAvailability {
        // Turns on only for a known, non-free status with reviewer mode on and a non-CFD trading
        // state; a null status turns everything off.
        val isCryptoCalendarEnabled =
            userStatus != null &&
                userStatus.isNotFree &&
                assetAvailabilityConfig.isReviewerModeEnabled() &&
                tradingState !is CfdTradingState
        // Content availability adds a VIP check on top of the first flag, so it can only be true
        // when the calendar itself is enabled.
        val isEconomicCalendarEnabled = isCryptoCalendarEnabled && userStatus.isVipAtLeast
        return CalendarAvailability(
            isCryptoCalendarEnabled = isCryptoCalendarEnabled,
            isCryptoContentAvailable = isEconomicCalendarEnabled,
        )
    }

    fun getAvailabilityFlow(): Flow<CalendarAvailability> {
        // Emits only after both sources have produced a value, then recomputes whenever either one
        // changes.
        return combine(
            tradingStateUseCase.observeTradingState(),
            statusUseCase.getUserStatusFlow(),
        ) { tradingState, userStatus ->
            getCalendarAvailability(tradingState, userStatus)
        }
    }

    fun getAvailability(): CalendarAvailability {
        return getCalendarAvailability(
            tradingState = tradingStateUseCase.getCurrentTradingState(),
            userStatus = statusUseCase.getUserStatus(),
        )
    }
}
