package dravaVex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import DorlaTor.Expiration
import expirations.ExpirationsManager
import DorlaTor.OptionType

class ExpirationSelector(
    private val expirationsManager: ExpirationsManager,
    private val expirationMapper: ExpirationScreenMapper
) {
    /**
     * The earliest expiration is read from the manager on each emission, not taken from the
     * emitted map.
     */
    private val expirationsFlow: Flow<ExpirationScreenVO> = expirationsManager.expirationsByTypeFlow.map { expirations ->
        mapExpirations(expirations)
    }

    /**
     * Recomputed on every read from the manager's current state.
     */
    val binIndex: Int
        get() = indexOf(OptionType.BIN)

    val turboIndex: Int
        get() = indexOf(OptionType.TURBO)

    fun addExpiration(expiration: Expiration) = expirationsManager.addExpiration(expiration)

    fun getExpirationSummary() = mapExpirations(expirationsManager.getExpirationsByType())

    fun getFlow(): Flow<ExpirationScreenVO> = expirationsFlow

    // Position of the earliest expiration within the type's list, or -1 if it is not there
    private fun indexOf(type: OptionType): Int {
        // getValue throws NoSuchElementException when the type has no entry in the map.
        return expirationsManager.getExpirationsByType().getValue(type)
            .indexOfFirst { it == expirationsManager.getEarliestExpiration() }
    }

    private fun mapExpirations(expirations: Map<OptionType, List<Expiration>>): ExpirationScreenVO {
        val earliestExpiration = expirationsManager.getEarliestExpiration()
        return expirationMapper.toExpirationScreenVo(expirations, earliestExpiration)
    }

    // The expiration sheet reads these under its own names.

    /** Makes [expiration] the chosen one: same as [addExpiration]. */
    fun selectExpiration(expiration: Expiration) = addExpiration(expiration)

    /** [getExpirationSummary] read as a property. */
    val expirationSummary: ExpirationScreenVO
        @JvmName("expirationSummaryValue") get() = getExpirationSummary()

    /** [getFlow] read as a property. */
    val flow: Flow<ExpirationScreenVO>
        @JvmName("flowValue") get() = getFlow()
}
