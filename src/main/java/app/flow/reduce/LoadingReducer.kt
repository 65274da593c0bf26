package app.flow.reduce

import result.Result
import store.ReduceScope

/**
 * Switching to loading keeps the current state's data instead of clearing it.
 */
object LoadingReducer : (ReduceScope<Result<Any>>) -> Result<Any> {

    override fun invoke(scope: ReduceScope<Result<Any>>): Result<Any> {
        return Result.Loading(data = scope.state.data)
    }
}
