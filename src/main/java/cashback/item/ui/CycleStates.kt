/*
 * Drives a MutableState through a fixed loop of Result2 values (failure, loading and success, with
 * and without data) so the UI can be seen in each case. It runs until the calling coroutine is
 * cancelled.
 */
package cashback.item.ui

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import cashback.item.CashbackItemUiState
import app.store.Result2

// Endlessly walks through the sample states, switching every two seconds.
internal suspend fun cycleStates(
	state: MutableState<Result2<CashbackItemUiState?>>,
	locked: CashbackItemUiState.Locked,
	ready: CashbackItemUiState.Today,
	tomorrow: CashbackItemUiState.Tomorrow,
) {
	do {
		val list = listOf<Result2<CashbackItemUiState?>>(
			Result2.Failure(null),
			Result2.Loading(null),
			Result2.Success(locked),
			Result2.Loading(locked),
			Result2.Failure(locked),
			Result2.Success(ready),
			Result2.Success(tomorrow),
		)
		for (item in list) {
			// The delay comes before each write, so the first sample appears two seconds after the
			// call. Cancellation takes effect here.
			delay(2000)
			updateState(state, item)
		}
	} while (true)
}

// Shows the next sample state.
private fun updateState(state: MutableState<Result2<CashbackItemUiState?>>, item: Result2<CashbackItemUiState?>) {
	state.value = item
}
