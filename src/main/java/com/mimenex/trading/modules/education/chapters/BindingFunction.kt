package com.mimenex.trading.modules.education.chapters

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binding.ElleLorUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

class BindingFunction(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    ElleLorUseCase::class.java,
    "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), Function1<Any?, Any?> {

    fun invoke(p0: Fragment): ViewBinding {
        // receiver is the obj given to the constructor; anything but an ElleLorUseCase fails the
        // cast.
        return (receiver as ElleLorUseCase<*>).bind(p0)
    }

    override fun invoke(p1: Any?): Any? {
        return invoke(p1 as Fragment)
    }
}
