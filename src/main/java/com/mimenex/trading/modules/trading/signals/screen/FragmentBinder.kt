package com.mimenex.trading.modules.trading.signals.screen

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentDorveMexBinding as DorveMexBinding

/**
 * Maps a fragment to its DorveMexBinding through the reflector, usable as a (Fragment) ->
 * binding function.
 */
class FragmentBinder(
    private val reflector: ViewBindingReflector<DorveMexBinding>
) : Function1<Fragment, DorveMexBinding> {

    operator override fun invoke(fragment: Fragment) = reflector.bind(fragment)
}
