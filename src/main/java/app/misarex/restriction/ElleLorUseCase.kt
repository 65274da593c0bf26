/*
 * Works out which trading tools are available and exposes them as flows. Each non-null config
 * emission or FTT state change re-reads the availability checks, and the resulting set feeds the
 * per-tool Boolean flows.
 */
package app.misarex.restriction

import app.auth.ConfigRepositories
import reporting.ErrorReporter
import com.mimenex.trading.data.types.Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ElleLorUseCase(
    configRepository: ConfigRepositories,
    fttRestrictionConfig: FttRestriction,
    private val availabilityConfig: MisaRexAvailability
) {

    /**
     * Nothing emits until the config flow gives a non-null value and the FTT state has emitted
     * once. Both values are ignored, and a set equal to the previous one is not re-emitted.
     */
    val tradingTools = configRepository.getConfigFlow().filterNotNull().combine(fttRestrictionConfig.fttEnabledState) { _, _ ->
        getAvailableTradingTools()
    }.distinctUntilChanged()

    val optionAvailable: Flow<Boolean> = tradingTools.map { it.contains(Config.MisaRex.OPTION) }

    val cfdAvailable: Flow<Boolean> = tradingTools.map { it.contains(Config.MisaRex.CFD) }

    // Reports a non-fatal error when no trading tool is available at all
    private fun Set<Config.MisaRex>.checkNotEmpty() {
        if (isEmpty()) ErrorReporter.report(NoTradingToolsException())
    }

    fun isOptionEnabled() = availabilityConfig.isOptionAvailable()

    /**
     * Reports an error on every call that yields an empty set, including recomputations that the
     * flow then drops as duplicates.
     */
    fun getAvailableTradingTools() = buildSet<Config.MisaRex> {
        if (availabilityConfig.isOptionAvailable()) add(Config.MisaRex.OPTION)
        if (availabilityConfig.isFallbackAvailable()) add(Config.MisaRex.CFD)
        if (availabilityConfig.isCfdAvailable()) add(Config.MisaRex.DRT)
    }.apply {
        checkNotEmpty()
    }

    fun isCfdEnabled() = availabilityConfig.isFallbackAvailable()

    class NoTradingToolsException : Throwable("All trading platforms are unavailable.")
}
