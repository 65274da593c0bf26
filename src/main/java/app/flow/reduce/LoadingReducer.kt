/*
 * Reducer that replaces the current Result2 state with Loading but keeps its existing data.
 */
package app.flow.reduce

import app.store.Result2
import org.orbitmvi.orbit.syntax.IntentContext

object LoadingReducer : (IntentContext<Result2<Any>>) -> Result2<Any> {

    override fun invoke(scope: IntentContext<Result2<Any>>): Result2<Any> {
        return Result2.Loading(data = scope.state.data)
    }
}
