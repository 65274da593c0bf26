/*
 * Maps each emitted asset status to a screen on the chart fragment, and does nothing while
 * chartFragment is null.
 */
package com.mimenex.trading.modules.trading.charts

import app.trading.assets.AssetStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateHandler<T>(private val presenter: ChartPresenter<T>) : FlowCollector<AssetStatus> {
    override suspend fun emit(value: AssetStatus) {
        // Statuses other than the three listed here are ignored.
        when (value) {
            AssetStatus.ASSET_ERROR -> (presenter.chartFragment as ChartFragment<*, *>?)?.showAssetError()
            // Detaches the selected asset, if there is one, before showing the unavailable state.
            AssetStatus.ACTIVE -> {
                presenter.selectedAsset?.let {
                    presenter.detachAsset(it)
                }
                (presenter.chartFragment as ChartFragment<*, *>?)?.showUnavailable()
            }
            AssetStatus.PLATFORM_DISABLED -> (presenter.chartFragment as ChartFragment<*, *>?)?.showPlatformDisabled()
            else -> {

            }
        }
    }
}
