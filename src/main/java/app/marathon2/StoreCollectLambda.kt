/*
 * Reacts to each non-null collected value by building an effect runner on the scope's store, then
 * a second runner on the other store that is fed by the first. runEffect is called only on the
 * second runner, with StateReducer2, which clears the join animation flag on a loaded state.
 */
package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.Syntax
import redux.Effect
import redux.EffectRunner

class StoreCollectLambda(
    private val scope: Syntax<MarathonState>,
    private val other: Syntax<MarathonState>
) : suspend (value: Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value == null) {
            return
        }

        // Builds an effect runner on each store; the second one starts from the first runner's value.
        val store = scope.store
        val runner = EffectRunner(
            Effect(
                coroutineDispatcher = store.dispatcher,
                reducer = store.reducer,
                action = ValueSupplier(value),
                effect = StateReducer(store),
                handle = store.sessionHandle
            )
        )

        val otherStore = other.store
        // Read once here, and ConstantSupplier hands the other store this same value on every
        // call.
        val runnerValue = runner.value
        val otherRunner = EffectRunner(
            Effect(
                coroutineDispatcher = otherStore.dispatcher,
                reducer = otherStore.reducer,
                action = ConstantSupplier(runnerValue),
                effect = StoreEffectLambda(otherStore, runner),
                handle = otherStore.sessionHandle
            )
        )
        otherRunner.runEffect(StateReducer2())
    }
}
