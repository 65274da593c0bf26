/*
 * Forwards each combined paging load state collected from a flow straight to the balance screen
 * fragment's setLoadState.
 */
package com.mimenex.trading.modules.balance

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val fragment: BalanceScreenFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment.setLoadState(value)
    }
}
