package app.marathon2

import app.redux.Store
import app.marathon.MarathonState
import app.store.Result2

class StateUpdateLambda(
    private val store: Store,
) {

    suspend operator fun invoke(reduce: (Result2.Success<MarathonState>) -> Result2<MarathonState>?) {

        store.middleware {
            // Only successes reach reduce; a null from it, or any non-success, keeps the current
            // state.
            val result: Result2<MarathonState>? = (it as? Result2.Success)?.let { data ->
                reduce(data)
            }
            result ?: it
        }
    }
}
