package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.IntentContext
import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2 as StateMapper

class StateReducer2 : (IntentContext<StateMapper.Success<MarathonState>>) -> StateMapper<MarathonState> {
    override fun invoke(scope: IntentContext<StateMapper.Success<MarathonState>>): StateMapper<MarathonState> {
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
