/*
 * Filters the configured indicator types, removing social trading while it is disabled, and
 * exposes that list on demand and as a flow. The flow emits a freshly filtered list whenever the
 * tool flow or the social-trading enabled flow emits, ignoring the values they carry.
 */
package app.indicator

import app.ui.components2.MisaRexProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import socialtrading.SocialTradingConfig

/**
 * Provides available indicators based on Social Trading configuration
 */
class AvailableIndicatorsProvider(
    misaRexObserver: MisaRexProvider,
    private val socialTradingAvailabilityConfig: SocialTradingConfig,
    private val availableIndicatorsConfig: AvailableIndicatorsConfig
) {

    val indicatorsFlow: Flow<List<IndicatorType>> =
        misaRexObserver.toolFlow.combine(socialTradingAvailabilityConfig.enabledFlow) { _, _ ->
            availableIndicators
        }

    private val isSocialTradingEnabled: Boolean
        get() = socialTradingAvailabilityConfig.isEnabled

    private fun isIndicatorAvailable(availableIndicator: IndicatorType): Boolean =
        availableIndicator != IndicatorType.SOCIAL_TRADING || isSocialTradingEnabled


    val availableIndicators: List<IndicatorType>
        get() = availableIndicatorsConfig.getAvailableIndicators().filter { isIndicatorAvailable(it) }

    /**
     * Throws IllegalStateException when no available type has the key, including social trading
     * while disabled.
     */
    fun findByKey(key: String): IndicatorType =
            availableIndicators.find { it.key == key }
                    ?: error("Not found indicator with key: $key")
}
