package app.state

import store.ReduceScope
import app.store.Result2
import app.flow.reduce.LoadingStateSuccessContext
import lottery.ticket.ui.RaltaRoState as RaltaRoRepository

internal class StateReducer : (ReduceScope<Result2.Success<RaltaRoRepository>>) -> Result2<RaltaRoRepository> {

    override fun invoke(reduce: ReduceScope<Result2.Success<RaltaRoRepository>>): Result2<RaltaRoRepository> {

        // Builds a Success whose data has isLoading set to false; copy keeps the other fields.
        return reduce.state.copy(LoadingStateSuccessContext(reduce.state.data).data.copy(isLoading = false))

    }
}
