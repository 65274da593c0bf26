package app.badge3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A [SettingsItem] that aggregates several underlying counters.
 *
 * Its count is the number of underlying counters whose own count is greater than zero.
 *
 * @param badgeCounters Set of counters to aggregate
 */
abstract class CashierCouponsRepository(
    badgeCounters: Set<SettingsItem>
) : SettingsItem {

    private val counters = badgeCounters

    /**
     * Number of underlying counters with a count greater than zero.
     *
     * Recomputed whenever any underlying counter emits; repeated values are not emitted again.
     */
    private val countFlow: Flow<Int> = combine(
        counters.map { it.observeCount() }
    ) { counts: Array<Int> ->
        counts.fold(0) { acc, count ->
            acc + count.clampToOne()
        }
    }.distinctUntilChanged()

    override fun observeCount(): Flow<Int> = countFlow

    /**
     * Positive becomes 1, zero or negative becomes 0, so counts 3, 0 and 5 sum to 2.
     */
    private fun Int.clampToOne(): Int {
        return if (this > 0) 1 else 0
    }

    /**
     * Counts the counters whose getSortOrder is positive, using the same rule as observeCount.
     */
    override fun getSortOrder(): Int {
        return counters.fold(0) { acc, counter ->
            acc + counter.getSortOrder().clampToOne()
        }
    }

    private fun filterCounters(types: List<SettingsSection>): List<SettingsItem> {
        val count = counters.filter {
            it.type in types
        }
        // Sizes must match exactly, so a repeated entry in types throws even when every type has a
        // counter.
        if (count.size == types.size) {
            return count
        } else {
            throw IllegalArgumentException("Not all BadgeCounters was found, add it to DI: ${types subtract count.map { it.type }}")
        }
    }

    fun getCountFlowByType(types: List<SettingsSection>): Flow<Map<SettingsSection, Int>> {
        val counters = filterCounters(types)
        // Emits nothing until every selected counter has emitted once, then re-emits on any
        // change.
        return combine(
            counters.map { counter ->
                counter.observeCount().map { count ->
                    counter.type to count
                }
            }
        ) { pairs: Array<Pair<SettingsSection, Int>> ->
            pairs.toMap()
        }
    }

    /**
     * Values are the raw getSortOrder results, not clamped.
     */
    fun getCountsByType(types: List<SettingsSection>): Map<SettingsSection, Int> {
        return filterCounters(types)
            .associate { counter ->
                counter.type to counter.getSortOrder()
            }
    }
}
