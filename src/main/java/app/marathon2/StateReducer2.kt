package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.IntentContext
import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2

class StateReducer2 : (IntentContext<Result2.Success<MarathonState>>) -> Result2<MarathonState> {
    override fun invoke(scope: IntentContext<Result2.Success<MarathonState>>): Result2<MarathonState> {
        // The copy below takes its base data from this context, not from scope.data directly.
        val ctx = LoadingStateSuccessContext(scope.state.data)
        // Keeps the loaded state and switches off a single flag of its data.
        return scope.state.copy(
            data = ctx.data.copy(
                isJoinAnimationVisible = false
            )
        )
    }
}
