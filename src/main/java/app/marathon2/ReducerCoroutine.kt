/*
 * Hands a marathon-state reducer to the store, wrapped so that non-success states pass through
 * untouched.
 */
package app.marathon2

import app.marathon.MarathonState
import app.store.Result2
import app.store.Store

suspend fun reducerCoroutine(
    context: Store,
    reducer: (Result2.Success<MarathonState>) -> Result2<MarathonState>
) {
    context.reducer(TypedStateReducer(reducer))
}
