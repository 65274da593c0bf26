/*
 * Builds one click-stream metric record per call, filling device, app, config and auth fields from
 * injected providers so callers pass only a label, an optional error and extra metadata.
 */
package com.mimenex.trading.modules.clickstream.metric

import auth.token2.TokenManager
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import app.auth.ConfigRepositories
import app.money.AliasProvider
import app.browser.tabs.DeviceInfo
import java.util.Date
import app.core2.ServerTimeProvider
import uuid.UuidGenerator

class ClickStreamMetricFactory(
    private val authTokenUseCase: TokenManager,
    private val configRepository: ConfigRepositories,
    private val deviceInfoProvider: DeviceInfo,
    private val serverTimeProvider: ServerTimeProvider,
    private val commonDeviceIdProvider: AliasProvider,
) {

    @Suppress("LongParameterList")
    fun createMetric(metricLabel: MetricLabel,
                     throwable: Throwable? = null,
                     meta: Map<String, String>? = null): ClickStreamMetric = ClickStreamMetric(
        detailedDeviceType = deviceInfoProvider.platform,
        appVersion = deviceInfoProvider.appVersion,
        appId = deviceInfoProvider.packageName,
        geo = configRepository.config?.geo ?: DEFAULT_GEO,
        regStatus = if (authTokenUseCase.hasToken()) REG else UNREG,
        metricLabel = metricLabel.value,
        metricValue = DEFAULT_METRIC_WEIGHT,
        message = throwable?.message,
        deviceModel = deviceInfoProvider.model,
        osVersion = deviceInfoProvider.osVersion,
        meta = mapOf(KEY_DEVICE_ID to commonDeviceIdProvider.alias) + (meta ?: emptyMap()),
        clientTimestamp = Date(serverTimeProvider.serverTimeMs),
        uuid = UuidGenerator.generate().toString(),
    )

    companion object {

        private const val DEFAULT_GEO: String = "EN"
        private const val REG: String = "reg"
        private const val UNREG: String = "unreg"
        private const val KEY_DEVICE_ID: String = "device_id"
        private const val DEFAULT_METRIC_WEIGHT: String = "1"
    }
}
