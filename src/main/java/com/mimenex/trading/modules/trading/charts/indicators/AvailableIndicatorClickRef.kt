/*
 * Bound function reference that forwards an Int position to
 * IndicatorsFragment.onClickAvailableIndicator, so that fragment method can be passed as an (Int)
 * -> Any? click callback.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AvailableIndicatorClickRef(receiver: IndicatorsFragment) :
    FunctionReferenceImpl(1, receiver, IndicatorsFragment::class.java, "onClickAvailableIndicator", "onClickAvailableIndicator(I)V", 0),
    (Int) -> Any? {

    override fun invoke(position: Int) =
        (receiver as IndicatorsFragment).onClickAvailableIndicator(position)
}
