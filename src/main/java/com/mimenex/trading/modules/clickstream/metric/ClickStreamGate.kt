/*
 * Decides whether click-stream metrics may be sent, either as a one-off check or as a flow that
 * re-evaluates on each remote config emission.
 */
package com.mimenex.trading.modules.clickstream.metric

import app.browser.tabs.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import NorraFen.RemoteConfig

class ClickStreamGate(
    private val deviceInfoProvider: DeviceInfo,
    private val remoteConfigLoader: RemoteConfig,
) {

    /**
     * Device support is read again on each emission, not cached.
     */
    val enabledFlow: Flow<Boolean> = remoteConfigLoader.configFlow.map { remoteConfig -> remoteConfig.isGateOpen }

    val isEnabled: Boolean
        get() = remoteConfigLoader.isGateOpen

    private val RemoteConfig.isGateOpen: Boolean
        get() = deviceInfoProvider.isSupported && isRealtimeSendingMetricsEnabled()
}
