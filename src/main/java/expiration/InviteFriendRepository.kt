package expiration

import delegates.stateFlowDelegate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.trading.screens.ChartPreferences
import DorlaTor.Expiration
import DorlaTor.ExpirationType
import DorlaTor.OptionType
import DorlaTor.computeExpiration

/**
 * Keeps track of the currently selected option type and expiration date.
 *
 * UI components can observe these flows and
 * update their state in response to events.
 */
class InviteFriendRepository(
    private val chartPrefs: ChartPreferences,
) {
    /**
     * Starts with an empty list under each of the four option types, so lookups by option type
     * succeed before the first refresh, though there is nothing to select yet.
     */
    private val mutableExpirations = MutableStateFlow(EMPTY_EXPIRATIONS)
    val expirationsFlow: Flow<Map<OptionType, List<Expiration>>> = mutableExpirations
    var expirations by stateFlowDelegate(mutableExpirations)
        private set
    private val mutableCurrentExpiration = MutableStateFlow(createDefaultExpiration())
    val currentExpirationFlow: Flow<Expiration> = mutableCurrentExpiration

    // Every selection is stored as the chart's option type.
    var currentExpiration by stateFlowDelegate(mutableCurrentExpiration) { value ->
        chartPrefs.optionType = value.config
    }
    val currentOptionType get() = currentExpiration.config
    /**
     * distinctUntilChanged drops consecutive equal configs, so moving between expirations of the
     * same type emits nothing new.
     */
    private val optionTypesFlow = currentExpirationFlow.map { it.config }.distinctUntilChanged()

    val optionTypes get() = optionTypesFlow

    /**
     * Throws if the type's list is empty, as it is for every type until refreshExpirations has run
     * once.
     */
    fun selectOptionType(optionType: OptionType) {
        currentExpiration = expirations.getValue(optionType).first()
    }

    /**
     * For each config, builds one Expiration per index from 0 to limit minus 1, so a limit of 3
     * yields indices 0, 1 and 2, each timed from currentTimeMillis.
     */
    fun refreshExpirations(currentTimeMillis: Long) {
        expirations = CONFIGS.mapValues { (_, config) ->
            (0 until config.limit).map { index ->
                Expiration(config.computeExpiration(currentTimeMillis, index), index, config)
            }
        }
        // Re-selects after rebuilding so that currentExpiration refers to an entry of the new
        // lists.
        selectCurrentExpiration()
    }

    // Keeps the same expiration time if it is still offered, otherwise takes the first one.
    private fun selectCurrentExpiration() {
        val configs: List<Expiration> = expirations.getValue(currentOptionType)
        // An empty list leaves the current selection unchanged instead of failing on first().
        if (configs.isNotEmpty())
            currentExpiration = configs.find { it.expireAt == currentExpiration.expireAt } ?: configs.first()
    }

    companion object {
        private val EMPTY_EXPIRATIONS: Map<OptionType, List<Expiration>> = mapOf(
            OptionType.BLITZ to emptyList(),
            OptionType.TURBO to emptyList(),
            OptionType.BIN to emptyList(),
            OptionType.FREE to emptyList(),
        )

        private val CONFIGS: Map<OptionType, ExpirationType> = mapOf(
            OptionType.BLITZ to ExpirationType.getBlitzType(),
            OptionType.TURBO to ExpirationType.getTurboType(),
            OptionType.BIN to ExpirationType.getBinType(),
            OptionType.FREE to ExpirationType.getFreeType(),
        )
    }

    /**
     * Uses time 0 and index 0, with the config that CONFIGS holds for the option type stored in
     * chartPrefs.
     */
    private fun createDefaultExpiration() = Expiration(Date(0), 0, CONFIGS.getValue(chartPrefs.optionType))
}
