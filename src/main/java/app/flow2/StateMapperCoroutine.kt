package app.flow2

import app.store.core.Store

class StateMapperCoroutine(private val store2: Store){

    /**
     * Wraps fn in a new StateMapper and hands it to store2.middleware.
     */
    suspend operator fun invoke(fn: FN) {
        store2.middleware(StateMapper(fn))
    }

}
