package com.mimenex.trading.modules.trading.cfd

import androidx.fragment.app.Fragment
import binding.ElleLorUseCase
import kotlin.jvm.functions.Function1
import com.mimenex.trading.databinding.FragmentDealsCfdBinding as CfdDealsBinding

class CfdDealsBindFunction(private val receiver: Any) : Function1<Fragment, CfdDealsBinding> {
    override fun invoke(fragment: Fragment): CfdDealsBinding {
        // The receiver must be an ElleLorUseCase; any other receiver makes this cast throw
        // ClassCastException.
        return (receiver as ElleLorUseCase<CfdDealsBinding>).bindFragment(fragment)
    }
}
