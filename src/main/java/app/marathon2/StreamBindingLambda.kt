package app.marathon2

import store.ReduceState
import store.ReducerHandle
import store.StoreHolder

/**
 * For a non-null event, builds a state from the first store seeded with the event,
 * then a second state from the other store seeded with the first state's current
 * value, and collects the second one.
 */
class StreamBindingLambda(
    private val scope: StoreHolder,
    private val dependentScope: StoreHolder
) {
    suspend fun invoke(event: Any?) {
        // Null events return before either store builds a state.
        if (event == null) return
        val store = scope.store
        val state = ReducerHandle(
            ReduceState(
                store.dispatcher(),
                store.reducer(),
                ConstantSupplier(event),
                ReduceCoroutine(store, null),
                store.session()
            )
        )
        val dependentStore = dependentScope.store
        // Snapshot read once after the first state exists; the dependent state is seeded with it,
        // and SheetController also receives the first state.
        val current = state.current()
        val handle = ReducerHandle(
            ReduceState(
                dependentStore.dispatcher(),
                dependentStore.reducer(),
                CurrentValueSupplier(current),
                SheetController(dependentStore, null, state),
                dependentStore.session()
            )
        )
        handle.render(ReduceFunctionMapper())
    }
}
