/*
 * Adapts the fragment's tournament-item click handler to a one-argument function that takes the
 * item id boxed as Any?.
 */
package com.mimenex.trading.modules.tournaments.card

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [TournamentCardFragment.onClickTournamentItem]. */
private class ClickTournamentItemReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, TournamentCardFragment::class.java, "onClickTournamentItem", "onClickTournamentItem(J)V", 0),
    Function1<Any?, Any?> {
    fun clickTournamentItem(p0: Long) {
        (receiver as TournamentCardFragment).onClickTournamentItem(p0)
    }
    override fun invoke(p0: Any?): Any? {
        // Any Number is converted with toLong, so Int 7 becomes 7L; other types throw
        // ClassCastException.
        clickTournamentItem((p0 as Number).toLong())
        return Unit
    }
}
