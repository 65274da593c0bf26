package accountdetails

import android.graphics.drawable.Drawable
import androidx.annotation.RawRes

/**
 * The current account as the balance widgets show it: its id (-2 real, -1 demo, the tournament id
 * otherwise), balance, type and name, and the status prefix and animated status icon when statuses
 * are available.
 */
data class AccountBalance(
    val id: Long,
    val balance: Long,
    val accountType: String,
    val isTournamentAccount: Boolean,
    val tournamentIcon: Drawable?,
    @RawRes val statusIconRes: Int?,
    val accountName: String,
    val statusTitle: String?,
)
