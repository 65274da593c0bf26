/*
 * Exposes the reflector's bind step as a function from a fragment to its
 * FragmentTournamentFinishBinding, so callers expecting a plain function type can use it.
 */
package com.mimenex.trading.modules.tournaments.finish

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentTournamentFinishBinding

class ViewBindingFunction(
    private val reflector: ViewBindingReflector<FragmentTournamentFinishBinding>
) : (Fragment) -> FragmentTournamentFinishBinding {
    override fun invoke(fragment: Fragment): FragmentTournamentFinishBinding {
        return reflector.bind(fragment)
    }
}
