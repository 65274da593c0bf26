package balanceview

import android.graphics.drawable.Drawable
import app.tournament.TournamentUserPositionVO

/**
 * The toolbar's account tile as its presenter sees it: the balance (set or animated between two
 * values), the account name with its status prefix, the account icon and, on a tournament
 * account, the user's position.
 */
interface BalanceView {
    fun setBalance(balance: String)

    fun animateBalance(from: Long, to: Long)

    fun setBalanceWithPrefix(prefix: String?, balanceType: String)

    fun setAccountIcon(icon: Drawable?, animationRes: Int?)

    fun setTournamentUserPosition(tournamentUserPositionVO: TournamentUserPositionVO)

    fun hideTournamentButton()
}
