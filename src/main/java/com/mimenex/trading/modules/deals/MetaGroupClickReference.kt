package com.mimenex.trading.modules.deals

import gardaZa.MetaGroup

/**
 * Arity-1 reference to TradesFragment.onClickMetaGroup; receiver must be a TradesFragment, or invoke
 * throws ClassCastException.
 */
internal class MetaGroupClickReference(private val receiver: Any) : Function1<MetaGroup, Unit> {
    override fun invoke(p1: MetaGroup) {
        (receiver as TradesFragment).onClickMetaGroup(p1)
    }
}
