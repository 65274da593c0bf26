/*
 * Holds the user status that DashboardStatusMapper turns into UI state.
 */
package dashboard.status

import com.mimenex.trading.data.types.status.UserStatus

data class DashboardStatusState(val userStatus: UserStatus)
