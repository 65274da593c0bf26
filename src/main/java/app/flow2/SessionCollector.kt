package app.flow2

import kotlinx.coroutines.CoroutineScope
import core.Effect
import core.EffectFlow

class SessionCollector(private val sourceScope: CoroutineScope, private val targetScope: CoroutineScope) {
    // Seeds an effect flow on the source store with the data, chains a second flow on the target store
    // starting from the first flow's effect, and collects that second flow.
    suspend fun collect(data: Any?) {
        // A null data value returns at once: neither flow is built and nothing is collected.
        if (data != null) sourceScope.store.let { store -> EffectFlow(Effect(
            store.dispatcher, store.reducer, { data }, ActionDispatchCoroutine(store, null), store.session
        )) }.let {
            val store = targetScope.store
            // Read once here, so the second flow's provider returns this same reference on every
            // call.
            val effect = it.effect
            EffectFlow(Effect(
                store.dispatcher, store.reducer, { effect }, StateFilterCoroutine(store, null, it), store.session
            ))
        }.collect(ReduceStateFunction())
    }
}
