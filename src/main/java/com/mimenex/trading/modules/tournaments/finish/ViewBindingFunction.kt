package com.mimenex.trading.modules.tournaments.finish

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentTournamentFinishBinding as TournamentFinishBinding

class ViewBindingFunction(
    private val reflector: ViewBindingReflector<TournamentFinishBinding>
) : (Fragment) -> TournamentFinishBinding {
    /**
     * Binding is delegated to the reflector on every call; nothing is cached here.
     */
    override fun invoke(fragment: Fragment): TournamentFinishBinding {
        return reflector.bind(fragment)
    }
}
