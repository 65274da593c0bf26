/*
 * Bound function reference that passes a clicked position to
 * IndicatorsFragment.onEditIndicatorClick, letting that method serve as an (Int) -> Any? callback.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IndicatorEditClickRef(receiver: IndicatorsFragment) :
    FunctionReferenceImpl(1, receiver, IndicatorsFragment::class.java, "onEditIndicatorClick", "onEditIndicatorClick(I)V", 0),
    (Int) -> Any? {

    override fun invoke(position: Int) =
        (receiver as IndicatorsFragment).onEditIndicatorClick(position)
}
