/*
 * Acts as a paging flow's collector, forwarding each emitted CombinedLoadStates to the fragment's
 * setLoadState. Equality and hashing both go through an adapted reference built from the fragment
 * and the method signature, so two adapters around the same fragment compare equal.
 */
package com.mimenex.trading.modules.whatsnew.previews

import androidx.paging.CombinedLoadStates
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateAdapter(
    fragment: WhatsNewPostPreviewsFragment
): FlowCollector<CombinedLoadStates>, FunctionAdapter {

    private val fragment = fragment

    override suspend fun emit(value: CombinedLoadStates) {
        return fragment.setLoadState(value)
    }

    // Describes the adapted fragment::setLoadState reference, used for equality.
    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(
            2, fragment, WhatsNewPostPreviewsFragment::class.java,
            "setLoadState", "setLoadState(Landroidx/paging/CombinedLoadStates;)V", 4
        )
    }

    /**
     * Returns true only for another object that is both a FlowCollector and a FunctionAdapter with
     * an equal delegate; null or any other object gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
