package com.mimenex.trading.modules.trading.cfd

import androidx.fragment.app.Fragment
import binding.ElleLorUseCase
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import viewbindings.CfdDealsBinding

class CfdDealsBindFunction(executor: Any) : FunctionReferenceImpl(1, executor, ElleLorUseCase::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0), Function1<Fragment, CfdDealsBinding> {
    override fun invoke(fragment: Fragment): CfdDealsBinding {
        // The receiver must be an ElleLorUseCase; any other executor makes this cast throw
        // ClassCastException.
        return (receiver as ElleLorUseCase).bindFragment(fragment)
    }
}
