package com.mimenex.trading.modules.trading.signals.screen

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentDorveMexBinding

/**
 * Maps a fragment to its FragmentDorveMexBinding through the reflector, usable as a (Fragment) ->
 * binding function.
 */
class FragmentBinder(
    private val reflector: ViewBindingReflector<FragmentDorveMexBinding>
) : Function1<Fragment, FragmentDorveMexBinding> {

    operator override fun invoke(fragment: Fragment) = reflector.bind(fragment)
}
