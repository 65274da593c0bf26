/*
 * Exposes the repository's lootbox stream sorted by ascending price, and passes load and open
 * requests straight through to the repository.
 */
package app.marathon.stage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import com.mimenex.trading.data.types.marathon.CaldeRia
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox
import com.mimenex.trading.modules.marathon.MarathonRepository

class ElleLorUseCase(private val marathonRepository: MarathonRepository) {
    /**
     * Sorting happens before the duplicate check, so an upstream emission whose sorted result
     * equals the previous one is suppressed.
     */
    val sortedLootboxes: Flow<List<CaldeRia>> = marathonRepository.lootboxesFlow.map { sortByPrice(it) }.distinctUntilChanged()

    suspend fun fetchLootboxes(eventId: String): List<CaldeRia> = marathonRepository.loadLootboxes(eventId)

    suspend fun openLootbox(eventId: String, stageId: String, boxId: String): MarathonOpenedLootbox = marathonRepository.openLootbox(eventId, stageId, boxId)

    /**
     * The sort is stable, so lootboxes with equal prices keep their repository order.
     */
    private fun sortByPrice(list: List<CaldeRia>) = list.sortedWith(PriceComparator())

    class PriceComparator : Comparator<CaldeRia> {
        override fun compare(a: CaldeRia, b: CaldeRia): Int {
            return compareValues(a.price, b.price)
        }
    }
}
