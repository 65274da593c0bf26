package app.state

import app.flow.ReduceScope
import app.store.Result2
import app.util.Box
import lottery.ticket.ui.RaltaRoRepository

internal class StateReducer : (ReduceScope<Result2.Success<RaltaRoRepository>>) -> Result2<RaltaRoRepository> {

    override fun invoke(reduce: ReduceScope<Result2.Success<RaltaRoRepository>>): Result2<RaltaRoRepository> {

        // Builds a Success whose data has isLoading set to false; copy keeps the other fields.
        return reduce.state.copy(Box(reduce.state.data).value.copy(isLoading = false))

    }
}
