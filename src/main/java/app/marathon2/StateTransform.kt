/*
 * Reducer that maps a successful MarathonState result and leaves every other state as is.
 */
package app.marathon2

import app.marathon.MarathonState
import app.store.Result2

class StateTransform(private val transform: (Result2.Success<MarathonState>) -> Any) : (Any) -> Any {
    override fun invoke(state: Any) = (state as? Result2.Success<MarathonState>)?.let(transform) ?: state
}
