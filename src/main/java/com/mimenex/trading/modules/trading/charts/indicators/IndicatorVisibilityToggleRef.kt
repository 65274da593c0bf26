/*
 * Bound function reference that passes a clicked position to
 * IndicatorsFragment.onToggleIndicatorVisibilityClick, so the fragment method works as an (Int) ->
 * Any? callback.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IndicatorVisibilityToggleRef(receiver: IndicatorsFragment) :
    FunctionReferenceImpl(1, receiver, IndicatorsFragment::class.java, "onToggleIndicatorVisibilityClick", "onToggleIndicatorVisibilityClick(I)V", 0),
    (Int) -> Any? {

    override fun invoke(position: Int) =
        (receiver as IndicatorsFragment).onToggleIndicatorVisibilityClick(position)
}
