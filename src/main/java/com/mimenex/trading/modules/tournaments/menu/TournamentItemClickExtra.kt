/*
 * Forwards each clicked tournament id, passed as a boxed number, to onClickTournamentItem on the
 * stored TournamentsMenuFragment.
 */
package com.mimenex.trading.modules.tournaments.menu

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TournamentItemClickExtra(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TournamentsMenuFragment::class.java,
    "onClickTournamentItem",
    "onClickTournamentItem(J)V",
    0
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        handleTournamentClick((p1 as Number).toLong())
    }

    fun handleTournamentClick(id: Long) {
        // The receiver must be a TournamentsMenuFragment; any other object makes this cast throw
        // ClassCastException.
        val click = receiver as TournamentsMenuFragment
        click.onClickTournamentItem(id)
    }
}
