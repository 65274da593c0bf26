/*
 * Decides whether click-stream metrics may be sent: true only when the gate is enabled and the app
 * is in the foreground, with one AND rule feeding both the reactive flow and the synchronous
 * check.
 */
package com.mimenex.trading.modules.clickstream.metric

import app.lifecycle.AppForegroundState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ClickStreamMetricAvailabilityUseCase(
    private val appForegroundRepository: AppForegroundState,
    private val clickStreamMetricAvailabilityConfig: ClickStreamGate,
) {

    /**
     * Repeated values are dropped, so toggling the gate while the app is backgrounded keeps the
     * result false and emits nothing.
     */
    val availabilityFlow = combine(
        clickStreamMetricAvailabilityConfig.enabledFlow,
        appForegroundRepository.foregroundFlow,
        ::isClickStreamMetricAvailable
    ).distinctUntilChanged()

    private fun isClickStreamMetricAvailable(
        isClickStreamMetricEnabled: Boolean,
        isAppInForeground: Boolean
    ): Boolean =
        isClickStreamMetricEnabled && isAppInForeground

    fun isMetricAvailable(): Boolean =
        isClickStreamMetricAvailable(
            clickStreamMetricAvailabilityConfig.isEnabled,
            appForegroundRepository.isAppInForeground
        )
}
