/*
 * Reduces the store's state with a StateEffectMapper, which applies the mapper to Success states
 * and also reads the effect context.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

suspend fun <T> stateEffectCoroutine(store: ContainerContext<Any, *>,effect:ContainerContext<*, *>, mapper: (Result2.Success<T>) -> Result2<T>) {
    store.reduce(StateEffectMapper(mapper,effect))
}
