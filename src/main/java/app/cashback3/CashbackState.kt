/*
 * Holds one immutable snapshot of cashback screen data: user status, whether it qualifies,
 * percentages, cashback entries and a receive-loading flag.
 */
package app.cashback3

import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.UserStatus

data class CashbackState(
    val userStatus: UserStatus,
    val hasRequiredUserStatus: Boolean,
    val cashbackPercentages: CashbackPercentages,
    val cashbacks: List<Cashback>,
    val isReceiveCashbackLoading: Boolean,
)
