/*
 * Holds the inputs that AccountPanelMapper reads. The negated trading-signal flag below decides
 * whether the panel and the tournament button can be clicked.
 */
package app.account.panel

import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.status.UserStatus

data class AccountPanelState(
    val isTradingSignalSelected: Boolean,
    val isStatusesAvailable: Boolean,
    val userStatus: UserStatus?,
    val selectedAccount: Account?,
    val selectedTournament: Tournament?,
)

val AccountPanelState.isTradingSignalNotSelected: Boolean
    get() = !isTradingSignalSelected
