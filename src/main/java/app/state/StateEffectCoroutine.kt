package app.state

import app.store.EffectSource
import app.store.StateMapper
import app.store.Store

suspend fun <T> stateEffectCoroutine(store: Store<StateMapper<T>>,effect:EffectSource, mapper: (StateMapper.Result2<T>) -> StateMapper<T>) {
    // Same as stateMapCoroutine, but each reduction first reads the effect's value.
    store.reducer(StateEffectMapper(mapper,effect))
}
