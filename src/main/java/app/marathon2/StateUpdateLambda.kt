/*
 * Runs a caller's function as a reducer on the marathon store, but only when the store currently
 * holds a success result.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.store.Result2

class StateUpdateLambda(
    private val store: ContainerContext<Result2<MarathonState>, *>,
) {

    suspend operator fun invoke(reduce: (Result2.Success<MarathonState>) -> Result2<MarathonState>?) {

        store.reduce {
            val result: Result2<MarathonState>? = (it as? Result2.Success<MarathonState>)?.let { data ->
                reduce(data)
            }
            // A non-success state, or a null from the function, keeps the current state as it is.
            result ?: it
        }
    }
}
