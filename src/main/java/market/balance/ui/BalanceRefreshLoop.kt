/*
 * Feeds a Compose state a repeating sequence of loading, failure and success samples built from
 * one base state, and never returns.
 */
package market.balance.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import app.dalsatra.DalsaTraUiState
import app.store.Result2

// Endlessly cycles through sample UI states, publishing the next one every 2 seconds.
internal suspend fun CoroutineScope.balanceRefreshLoop(
    baseState: DalsaTraUiState,
    uiState: MutableState<Result2<DalsaTraUiState>>
) {
        while (true) {
            // The samples cover failure with no data, two balance values, a zero balance without
            // an inactive fee date, and loading or failure that keeps data.
            val samples = listOf<Result2<DalsaTraUiState>>(
                Result2.Loading(null),
                Result2.Failure(null),
                Result2.Loading(null),
                Result2.Success(baseState),
                Result2.Success(
                    baseState.copy(balance = 407_770)
                ),
                Result2.Success(
                    baseState.copy(balance = 619_990)
                ),
                Result2.Success(baseState.copy(inactiveFeeDate = null, balance = 0)),
                Result2.Loading(data = baseState),
                Result2.Failure(data = baseState),
            )
            for (s in samples) {
                // The wait comes before each write, so the first sample appears two seconds in,
                // not at once.
                delay(2000)
                uiState.value = s
            }
        }
}
