package app.state

import app.store.StateMapper
import app.store.Store

suspend fun <T> stateMapCoroutine(store: Store<StateMapper<T>>, mapper: (StateMapper.Result2<T>) -> StateMapper<T>) {
    // Installs a reducer that maps Result2 states and leaves others untouched.
    store.reducer(StateCastMapper(mapper = mapper))
}
