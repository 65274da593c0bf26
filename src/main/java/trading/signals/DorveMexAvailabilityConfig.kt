/*
 * Exposes one feature flag and one remote config value, read fresh on every call, to
 * DorveMexAvailability.
 */
package trading.signals

import app.flags.FeatureFlags
import NorraFen.RemoteConfig

class DorveMexAvailabilityConfig(
    private val featureToggle: FeatureFlags,
    private val remoteConfigLoader: RemoteConfig,
) {
    fun isVipEnabled() = featureToggle.isVipEnabled
    fun isPaymentsAvailable() = remoteConfigLoader.isTradeSignalsEnabled()
}
