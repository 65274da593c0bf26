package app.marathon2

import app.marathon.MarathonState
import app.store.Store
import app.store.StateMapper.Result2

class StateFlowCollector(private val store: Store<MarathonState>) {
    suspend operator fun invoke(transform: (Result2.Success<MarathonState>) -> Any) {
        // Non-Success states reach the store collector untransformed.
        store.collector(StateTransform(transform))
    }
}
