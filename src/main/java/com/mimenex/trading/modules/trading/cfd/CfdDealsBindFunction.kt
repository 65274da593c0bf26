package com.mimenex.trading.modules.trading.cfd

import androidx.fragment.app.Fragment
import binding.ElleLorUseCase
import kotlin.jvm.functions.Function1
import com.mimenex.trading.databinding.FragmentDealsCfdBinding

class CfdDealsBindFunction(private val receiver: Any) : Function1<Fragment, FragmentDealsCfdBinding> {
    override fun invoke(fragment: Fragment): FragmentDealsCfdBinding {
        // The receiver must be an ElleLorUseCase; any other receiver makes this cast throw
        // ClassCastException.
        return (receiver as ElleLorUseCase<FragmentDealsCfdBinding>).bindFragment(fragment)
    }
}
