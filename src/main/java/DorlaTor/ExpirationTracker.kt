/*
 * Keeps two expiration lists up to date against server time and exposes what the two repositories
 * have chosen, as lists, values and flows. Each list is regenerated only when its earliest
 * startMillis has been reached or when it is empty. generateExpirations runs at construction,
 * every 500 ms while the loop runs, from the time-sync listener, and before a change of option
 * type. startExpirationLoop and stop pair the coroutine loop with the listener registration. Most
 * other members forward to the repositories under several names.
 */
package DorlaTor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core2.ServerTimeProvider
import app.core2.TimeSyncEvents
import expiration.InviteFriendRepository
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.milliseconds

class ExpirationTracker(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val expirationsRepository: InviteFriendRepository,
    private val drtExpirationRepository: DrtExpirations
) {
    private val expirationsByType = expirationsRepository.expirationsFlow
    /**
     * Read once at construction, and getExpirations returns this reference, while
     * getExpirationsByType reads the repository on each call.
     */
    private val expirations = expirationsRepository.expirations
    private val optionTypes = expirationsRepository.optionTypes
    /**
     * Its callback is generateExpirations, so a time-sync event regenerates at once instead of
     * waiting for the next tick.
     */
    private val timeSyncListener = TimeSyncEvents.OffsetListener(::generateExpirations)

    init {
        // Brings both repositories up to date before any loop is started.
        generateExpirations()
    }

    private fun refreshExpirationsTime() {
        // The earliest start across every option type's list, or null when all lists are empty.
        val earliest = expirationsRepository.expirations.values
            .flatten()
            .minOfOrNull { it.startMillis }

        val now = serverTimeProvider.serverTimeMs
        // Nothing to refresh while the earliest expiration is still in the future
        val shouldSkip = earliest?.let { now < it } ?: false

        // Example: with now 1000, an earliest start of 1500 skips, while an earliest of 1000 or an
        // empty map refreshes with 1000.
        if (!shouldSkip) {
            expirationsRepository.refreshExpirations(now)
        }
    }

    private fun storeExpiration(value: Expiration) {
        expirationsRepository.currentExpiration = value
    }

    private fun generateExpirations() {
        // Each step reads serverTimeMs on its own, so the two lists may see slightly different
        // times.
        refreshExpirationsTime()
        updateDrtExpirationTime()
    }

    private fun updateDrtExpirationTime() {
        val earliestExpiresAt = drtExpirationRepository.drtExpirations
            .minOfOrNull { it.startMillis }

        val now = serverTimeProvider.serverTimeMs
        // Same rule as the regular list: regenerate once the earliest startMillis is reached, or when
        // there are none.
        val shouldSkip = earliestExpiresAt?.let { now < it } ?: false

        if (shouldSkip) return

        drtExpirationRepository.generateExpirations(now)
    }

    val currentDrtExpiration: Expiration
        get() = drtExpirationRepository.currentDrtExpiration

    val currentExpiration: Expiration
        get() = expirationsRepository.currentExpiration

    private var loop: Job? = null

    fun startExpirationLoop() {
        // Cancelling first keeps a single loop when this is called again, and the listener is
        // removed and re-added along with it.
        loop?.cancel()
        serverTimeProvider.removeListener(timeSyncListener)
        loop = scope.launch {
            while (true) {
                // The delay comes first because init has already generated, and it is also where
                // cancellation stops the loop.
                delay(interval)
                generateExpirations()
            }
        }
        serverTimeProvider.addListener(timeSyncListener)
    }

    fun stop() {
        serverTimeProvider.removeListener(timeSyncListener)
        // only the loop: the scope stays usable for the next asset's loop
        loop?.cancel()
    }

    fun getExpirationsByType(): Map<OptionType, List<Expiration>> = expirationsRepository.expirations

    @JvmName("currentOptionTypeOf")
    fun getCurrentOptionType(): OptionType = expirationsRepository.currentOptionType
    fun getOptionType() = optionTypes
    fun getExpirationsByTypeFlow() = expirationsByType


    fun addExpiration(expiration: Expiration) {
        storeExpiration(expiration)
    }

    fun getExpirations() = expirations

    @JvmName("drtExpirationsList")
    fun getDrtExpirations() = drtExpirationRepository.drtExpirations

    /**
     * Choosing the type already selected does nothing. Otherwise the lists are regenerated before
     * the new type is selected.
     */
    fun setOptionType(optionType: OptionType) {
        if (optionType != getCurrentOptionType()) {
            generateExpirations()
            expirationsRepository.selectOptionType(optionType)
        }
    }

    // The manager as its callers read it: the current option type, the chosen (earliest
    // purchasable) expiration and their flows.

    val currentOptionType: OptionType get() = expirationsRepository.currentOptionType

    /** Setting it selects the type's first expiration, as [setOptionType] does. */
    var optionType: OptionType
        @JvmName("optionTypeValue") get() = getCurrentOptionType()
        @JvmName("optionTypeAssign") set(value) = setOptionType(value)

    val earliestExpiration: Expiration get() = currentExpiration

    @JvmName("earliestExpirationOf")
    fun getEarliestExpiration(): Expiration = currentExpiration

    @JvmName("currentDrtExpirationOf")
    fun getCurrentDrtExpiration(): Expiration = currentDrtExpiration

    /** The chosen expiration, on every change. */
    val expirationsFlow: Flow<Expiration> get() = expirationsRepository.currentExpirationFlow

    /** The chosen DRT expiration, on every change. */
    val drtExpirations: Flow<Expiration> get() = drtExpirationRepository.getDrtExpirationsFlow()

    fun getDrtExpirationsFlow(): Flow<Expiration> = drtExpirationRepository.getDrtExpirationsFlow()

    val expirationsByTypeFlow: Flow<Map<OptionType, List<Expiration>>>
        @JvmName("expirationsByTypeFlowValue") get() = expirationsByType

    val optionTypeFlow: Flow<OptionType>
        @JvmName("optionTypeFlowValue") get() = optionTypes

    fun getOptionTypeFlow(): Flow<OptionType> = optionTypes

    fun optionTypesObserver(): Flow<OptionType> = optionTypes

    companion object {
        /**
         * The loop's tick.
         */
        private val interval = 500.milliseconds
    }
}
