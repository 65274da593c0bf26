package app.marathon2

import app.marathon.MarathonState
import app.store.Result2
import app.store.StateHolder
import app.store.Store

suspend fun eventAwareReducerCoroutine(
    context: Store,
    reducer: (Result2.Success<MarathonState>) -> Result2<MarathonState>,
    stateHolder: StateHolder
) {
    // Like reducerCoroutine, but the held state must also be a success.
    context.reducer(EventAwareReducer(reducer, stateHolder))
}
