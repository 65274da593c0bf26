/*
 * Hands a reduce function over successful repository state, wrapped in StateMapper, to the store's
 * effect.
 */
package app.state

import app.flow.ReduceScope
import app.flow.Store
import app.store.Result2
import lottery.ticket.ui.RaltaRoRepository

class StoreCollectLambda(
    private val store: Store
) {

    suspend operator fun invoke(function: (ReduceScope<Result2.Success<RaltaRoRepository>>) -> Result2<RaltaRoRepository>) {
        // Suspends until store.effect returns.
        store.effect(StateMapper(function))
    }

}
