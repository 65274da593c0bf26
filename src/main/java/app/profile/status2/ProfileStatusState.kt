/*
 * Carries the inputs the status screen mapper reads, where each nullable field, when null, leaves
 * out the screen section built from it.
 */
package app.profile.status2

import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus

data class ProfileStatusState(
    val profile: PassportProfile?,
    val isPaymentEnabled: Boolean,
    val isStatusesAvailable: Boolean,
    val userStatus: UserStatus?,
    val statuses: List<Status>?,
    val cashbackPercentages: CashbackPercentages?,
    val selectedStatus: Status?
)
