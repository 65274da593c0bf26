/*
 * Reduces the store's state with a StateCastMapper, so the mapper only touches Success states and
 * others stay unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import app.store.Result2 as StateMapper
import org.orbitmvi.orbit.syntax.ContainerContext

suspend fun <T> stateMapCoroutine(store: ContainerContext<Any, *>, mapper: (StateMapper.Success<T>) -> StateMapper<T>) {
    store.reduce(StateCastMapper(mapper = mapper))
}
