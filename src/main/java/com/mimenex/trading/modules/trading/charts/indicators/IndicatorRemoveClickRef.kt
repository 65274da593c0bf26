/*
 * Bound function reference that passes a clicked position to
 * IndicatorsFragment.onRemoveIndicatorClick, letting that method serve as an (Int) -> Any?
 * callback.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IndicatorRemoveClickRef(receiver: IndicatorsFragment) :
    FunctionReferenceImpl(1, receiver, IndicatorsFragment::class.java, "onRemoveIndicatorClick", "onRemoveIndicatorClick(I)V", 0),
    (Int) -> Any? {

    override fun invoke(position: Int) =
        (receiver as IndicatorsFragment).onRemoveIndicatorClick(position)
}
