/*
 * Bound function reference that adapts IndicatorsFragment.onClickIndicatorsMetaGroup to a
 * (MetaGroup) -> Any? callback. Invoking it casts the receiver back to the fragment and hands over
 * the selected group.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import kotlin.jvm.internal.FunctionReferenceImpl
import gardaZa.MetaGroup

internal class IndicatorsMetaGroupClickRef(receiver: IndicatorsFragment) :
    FunctionReferenceImpl(1, receiver, IndicatorsFragment::class.java, "onClickIndicatorsMetaGroup", "onClickIndicatorsMetaGroup(Lcom/mimenex/trading/views/components/metagroup/common/MetaGroup;)V", 0),
    (MetaGroup) -> Any? {

    override fun invoke(metaGroup: MetaGroup) =
        (receiver as IndicatorsFragment).onClickIndicatorsMetaGroup(metaGroup)
}
