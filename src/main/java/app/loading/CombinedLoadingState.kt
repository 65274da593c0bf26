/*
 * Merges the loading states of a set of repositories into one state flow and forwards bulk actions
 * to every repository. Each action method calls a single repository method on each member in set
 * order.
 */
package app.loading

import app.loading.LoadingStateRepository.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class CombinedLoadingState(
    private val loadingStateRepositories: Set<LoadingStateRepository>
) {
    /**
     * combine emits only after every repository flow has emitted once, then recomputes from the
     * latest values whenever any changes; distinctUntilChanged drops repeated summaries.
     */
    val state: Flow<LoadingState> = combine(loadingStateRepositories.map { it.state }) { loadingStates ->
        computeState(loadingStates)
    }.distinctUntilChanged()

    fun retryAll() {
        loadingStateRepositories.forEach { it.retry() }
    }

    fun refreshAll() {
        loadingStateRepositories.forEach { it.onStop() }
    }

    fun clearAll() {
        loadingStateRepositories.forEach { it.doLoad() }
    }

    fun cancelAll() {
        loadingStateRepositories.forEach { it.onPause() }
    }

    fun resetAll() {
        loadingStateRepositories.forEach { it.onResume() }
    }

    fun dismissAll() {
        loadingStateRepositories.forEach { it.doLoad() }
    }

    // Any failure wins over loading; success only when every repository has succeeded.
    private fun computeState(loadingStates: Array<LoadingState>): LoadingState {
        val anyFailure = loadingStates.any { it == LoadingState.FAILURE }
        val anyLoading = loadingStates.any { it == LoadingState.LOADING }
        val allSuccess = loadingStates.all { it == LoadingState.SUCCESS }

        // For example, [SUCCESS, LOADING] gives LOADING, and [SUCCESS, INITIAL] matches no earlier
        // branch and gives INITIAL.
        return when {
            anyFailure -> LoadingState.FAILURE
            anyLoading -> LoadingState.LOADING
            allSuccess -> LoadingState.SUCCESS
            else -> LoadingState.INITIAL
        }
    }
}
