package app.marathon2

import app.marathon.MarathonState
import app.store.Store
import app.store.StateHolder
import app.store.StateMapper.Result2

class EventFlowCollector(private val store: Store<MarathonState>, private val stateHolder: StateHolder) {
    suspend operator fun invoke(transform: (Result2.Success<MarathonState>) -> Result2<MarathonState>) {
        // Each Success state is transformed only while stateHolder holds a Success value.
        store.collector(EventTransform(transform, stateHolder))
    }
}
