/*
 * Reports whether the chart is ready by combining the loading states of the assets repository and
 * the socket controller, both as a flow and as a one-off check.
 */
package com.mimenex.trading.modules.trading.charts

import app.loading.LoadingStateRepository.LoadingState
import app.trading.screens.SocketConnectionController
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ChartLoadingMonitor(
    private val assetsRepository: AssetsRepository2,
    private val socketsRepository: SocketConnectionController
) {

    /**
     * Recomputed whenever either state emits, and true only while both are SUCCESS, so SUCCESS
     * paired with any other state yields false.
     */
    val chartLoaded: Flow<Boolean> = assetsRepository.state.combine(socketsRepository.state) { assetLoadingState, socketsState ->
        isChartLoaded(
            assetLoadingState,
            socketsState
        )
    }

    /**
     * Reads both current state values at once instead of collecting them.
     */
    val isLoaded: Boolean
        get() = isChartLoaded(assetsRepository.state.value, socketsRepository.state.value)

    private fun isChartLoaded(assetsLoadingState: LoadingState, socketsLoadingState: LoadingState): Boolean = assetsLoadingState == LoadingState.SUCCESS
            && socketsLoadingState == LoadingState.SUCCESS
}
