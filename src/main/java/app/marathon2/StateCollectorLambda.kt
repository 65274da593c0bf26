/*
 * Collects the store's state flow and writes each state that passes both filters back as the new
 * state through transformState.
 */
package app.marathon2

import kotlinx.coroutines.CoroutineScope
import app.flow.reduce.FlowPredicateLambda
import app.flow.reduce.NonNullPredicate
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2
import app.stream.collectAll
import app.stream.filterBy
import app.stream.filterWith
import app.stream.onEachValue

suspend fun CoroutineScope<Result2<MarathonState>, UiEvent>.collectStateHolder() {
    // The states come from the same store object that the loop below writes to.
    val states = store.stateFlow

    // Filters the store's states, then feeds every remaining value back into the store.
    states
        .filterBy(FlowPredicateLambda(null))
        .filterWith(NonNullPredicate)
        .onEachValue { value -> store.transformState { value } }
        .collectAll()
}
