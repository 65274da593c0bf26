/*
 * Applies the mapper only to Result2.Success states, and falls back to the original state when the
 * mapper returns null.
 */
package app.marathon2

import app.marathon.MarathonState
import app.store.Result2

internal class TypedStateMapper(
    private val mapper: (Result2.Success<MarathonState>) -> Any?
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return (state as? Result2.Success<MarathonState>)?.let(mapper) ?: state
    }
}
