package com.mimenex.trading.modules.tournaments.registration

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/** Bound reference to [ViewBindingReflector.bind] for this fragment's view binding. */
class TournamentRegistrationBindReference(
    private val receiver: ViewBindingReflector<*>,
) : (Fragment) -> ViewBinding {

    /**
     * The binding comes from the fragment passed at call time, not one held here.
     */
    override fun invoke(p0: Fragment): ViewBinding = receiver.bind(p0)
}
