package com.mimenex.trading.modules.deals

import gardaZa.MetaGroup
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity-1 reference to TradesFragment.onClickMetaGroup; obj must be a TradesFragment, or invoke
 * throws ClassCastException.
 */
internal class MetaGroupClickReference(obj: Any) :
    FunctionReferenceImpl(1, obj, TradesFragment::class.java, "onClickMetaGroup", "onClickMetaGroup(Lcom/mimenex/trading/views/components/metagroup/common/MetaGroup;)V", 0),
    Function1<MetaGroup, Unit> {
    override fun invoke(p1: MetaGroup) {
        (this.receiver as TradesFragment).onClickMetaGroup(p1)
    }
}
