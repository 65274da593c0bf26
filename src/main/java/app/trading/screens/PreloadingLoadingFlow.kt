/*
 * Turns the combined preloading state into a stream of booleans that is true exactly while the
 * state is LOADING. The loadingFlow wraps the source flow, and each collect installs a collector
 * that maps every state through the owner's check.
 */
package app.trading.screens

import app.loading.CombinedLoadingState
import app.loading.LoadingStateRepository.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreloadingLoadingFlow(
    asyncPreloadingUseCase: CombinedLoadingState
) {

    private fun isLoading(loadingState: LoadingState) =
        loadingState == LoadingState.LOADING

    class LoadingStateFlow(
        val source: Flow<LoadingState>,
        val owner: PreloadingLoadingFlow
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            source.collect(LoadingStateCollector(collector, owner))
        }

        class LoadingStateCollector(
            val collector: FlowCollector<Boolean>,
            val owner: PreloadingLoadingFlow
        ) : FlowCollector<LoadingState> {
            override suspend fun emit(
                value: LoadingState
            ) {
                // Every state is forwarded, so repeated LOADING values emit repeated true values
                // with no deduplication.
                collector.emit(owner.isLoading(value))
            }
        }

    }

    /**
     * The source is subscribed to only when loadingFlow is collected, once for each collector.
     */
    val loadingFlow: Flow<Boolean> = LoadingStateFlow(
        source = asyncPreloadingUseCase.state,
        owner = this
    )

}
