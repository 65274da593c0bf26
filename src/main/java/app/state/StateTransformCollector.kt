package app.state

import app.flow.StateHolder
import app.flow.Store
import app.store.Result2
import lottery.ticket.ui.RaltaRoRepository

class StateTransformCollector(
    private val store: Store,
    private val holder: StateHolder<Result2.Success<RaltaRoRepository>>,
) {

    /**
     * If the function returns null, the state stays as it was; non-Success states are never
     * changed.
     */
    suspend operator fun invoke(function: (Result2.Success<RaltaRoRepository>) -> Result2<RaltaRoRepository>?) {
        store.effect(StateTransformWrapper(function, holder))
    }

}
