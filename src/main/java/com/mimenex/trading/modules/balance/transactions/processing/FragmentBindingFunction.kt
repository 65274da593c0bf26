package com.mimenex.trading.modules.balance.transactions.processing

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/**
 * A function for binding fragment views using view binding.
 * This class implements the [Function1] interface to provide a binding mechanism for [Fragment]s.
 *
 * @param reflector The [ViewBindingReflector] used to perform the binding.
 */
class FragmentBindingFunction(
    private val reflector: ViewBindingReflector<*>
) : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // Binding is left to the reflector; this wrapper lets it be passed as a (Fragment) ->
        // ViewBinding.
        return reflector.bind(fragment)
    }
}
