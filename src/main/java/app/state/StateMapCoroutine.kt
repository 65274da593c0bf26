@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import app.store.Result2 as StateMapper
import org.orbitmvi.orbit.syntax.ContainerContext as Store

suspend fun <T> stateMapCoroutine(store: Store<Any, *>, mapper: (StateMapper.Success<T>) -> StateMapper<T>) {
    // Installs a reducer that maps Result2 states and leaves others untouched.
    store.reduce(StateCastMapper(mapper = mapper))
}
