package app.marathon2

import app.flow.Store
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2

suspend internal fun Store<Result2<MarathonState>, UiEvent>.transformState(
    function: (Result2.Success<MarathonState>) -> Any?
) {
    // function sees only Success states; any other state passes through unchanged.
    reducer(TypedStateMapper(function))
}
