/*
 * Runs a caller's function as a reducer on the marathon store, but only while the store holds a
 * success result; another container's state is checked alongside.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.store.Result2

class StateSubscribeLambda(
    private val store: ContainerContext<Result2<MarathonState>, *>,
    private val source : ContainerContext<*, *>
) {

    suspend operator fun invoke(function: (Result2.Success<MarathonState>) -> Result2<MarathonState>?) {
        store.reduce {
            // If the current state is not a success, this yields null and the function is never
            // called.
            val result: Result2<MarathonState>? = (it as? Result2.Success<MarathonState>)?.let {data->
                // the source must hold a success; its data is read but not used
                val sourceResult = source.state as Result2.Success<*>
                val sourceData = sourceResult.data
                function(data)
            }
            // A null from the function also falls back to the current state, leaving the store
            // unchanged.
            result ?: it
        }
    }
}
