/*
 * Forwards each Boolean the flow emits to the presenter: true calls onAssetLoaded, false calls
 * onDetach.
 */
package com.mimenex.trading.modules.trading.charts

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanVisibilityCallback<T>(private val presenter: ChartPresenter<T>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) presenter.onAssetLoaded()
        else presenter.onDetach()
    }
}
