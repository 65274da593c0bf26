/*
 * Forwards each state-mapping function it receives to the container's effect, wrapped in a
 * StateInterceptor together with the effect runner given at construction.
 */
package app.marathon2

import app.marathon.MarathonState
import redux.EffectRunner
import org.orbitmvi.orbit.Container
import store.StateMapper

class StoreEffectLambda(
    private val store: Container<MarathonState>,
    private val action: EffectRunner<MarathonState>,
) : suspend ((StateMapper.Result2<MarathonState>) -> StateMapper<MarathonState>) -> Unit {
    override suspend fun invoke(p1: (StateMapper.Result2<MarathonState>) -> StateMapper<MarathonState>) {
        store.effect(StateInterceptor(p1, action))
    }
}
