package app.marathon2

import app.redux.ResultSource
import app.redux.Store
import app.marathon.MarathonState
import app.store.Result2

class StateSubscribeLambda(
    private val store: Store,
    private val source : ResultSource
) {

    suspend operator fun invoke(function: (Result2.Success<MarathonState>) -> Result2<MarathonState>?) {
        store.middleware {
            // Function runs only on a success state, after the source check; a null return or
            // non-success state keeps the current state.
            val result: Result2<MarathonState>? = (it as? Result2.Success)?.let {data->
                // the source must hold a success; its data is read but not used
                val sourceResult = source.result as Result2.Success<*>
                val sourceData = sourceResult.data
                function(data)
            }
            result ?: it
        }
    }
}
