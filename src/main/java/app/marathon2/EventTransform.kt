/*
 * Reducer function that transforms a successful MarathonState result and returns any other state
 * unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class EventTransform(private val transform: (Result2.Success<MarathonState>) -> Result2<MarathonState>, private val stateHolder: ContainerContext<*, *>) : (Any) -> Any {
    /**
     * The as? check tests only the Success class at runtime, because the MarathonState type
     * argument is erased.
     */
    override fun invoke(state: Any) = (state as? Result2.Success<MarathonState>)?.let { (stateHolder.state as Result2.Success<MarathonState>).data; transform(it) } ?: state
}
