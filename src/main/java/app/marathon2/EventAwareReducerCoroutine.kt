@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext as StateHolder
import org.orbitmvi.orbit.syntax.ContainerContext as Store

suspend fun eventAwareReducerCoroutine(
    context: Store<Any, *>,
    reducer: (Result2.Success<MarathonState>) -> Result2<MarathonState>,
    stateHolder: StateHolder<*, *>
) {
    // Like reducerCoroutine, but the held state must also be a success.
    context.reduce(EventAwareReducer(reducer, stateHolder))
}
