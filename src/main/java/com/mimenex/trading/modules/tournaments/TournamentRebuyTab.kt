/*
 * Navigation screen for the rebuy fragment, which is created without arguments and returned as its
 * concrete type.
 */
package com.mimenex.trading.modules.tournaments

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.tournaments.rebuy.TournamentRebuyFragment

class TournamentRebuyTab : FragmentScreen() {
    override fun createFragment(): TournamentRebuyFragment {
        return TournamentRebuyFragment()
    }

    override fun screenKey(): String {
        return "tournament_rebuy_fragment"
    }
}
