package com.mimenex.trading.modules.tournaments.rebuy

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.ElleLorUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the binder's "bind" function, used to inflate the fragment's view binding.
class RebuyBindFunction(reflectedType: Any?) : FunctionReferenceImpl(1, reflectedType, ElleLorUseCase::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0), (Fragment) -> Any? {

    /**
     * The bound receiver must be an ElleLorUseCase. Any other value fails with
     * ClassCastException only when invoked, not at construction.
     */
    override operator fun invoke(fragment: Fragment): ViewBinding = (receiver as ElleLorUseCase<*>).bindFragment(fragment)
}
