package socialtrading

import app.core2.isOption
import app.flags.FeatureFlags
import app.ui.components2.MisaRexProvider
import com.mimenex.trading.data.types.Config.MisaRex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether social trading (other traders' deals shown on the chart as an indicator) is offered:
 * while the feature is on, and only for options, so it follows the trading tool of the chosen
 * asset.
 */
class SocialTradingConfig(
    private val featureToggle: FeatureFlags,
    private val misaRexObserver: MisaRexProvider,
) {
    /** Emits whenever the trading tool changes. */
    val enabledFlow: Flow<Boolean> = misaRexObserver.toolFlow.map(::isEnabledFor).distinctUntilChanged()

    val isEnabled: Boolean
        get() = isEnabledFor(misaRexObserver.misaRex)

    private fun isEnabledFor(tool: MisaRex?): Boolean = featureToggle.isFeatureEnabled() && tool.isOption()
}
