@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext as EffectSource
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext as Store

suspend fun <T> stateEffectCoroutine(store: Store<Any, *>,effect:EffectSource<*, *>, mapper: (Result2.Success<T>) -> Result2<T>) {
    // Same as stateMapCoroutine, but each reduction first reads the effect's value.
    store.reduce(StateEffectMapper(mapper,effect))
}
