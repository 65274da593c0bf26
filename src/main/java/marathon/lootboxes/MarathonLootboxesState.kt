/*
 * Holds the score, the lootbox list load result, and the ids of lootboxes currently being opened.
 */
package marathon.lootboxes

import app.store.Result2
import com.mimenex.trading.data.types.marathon.CaldeRia

data class MarathonLootboxesState(
    val score: Long,
    val lootboxLoadingState: Result2<List<CaldeRia>>,
    val loadingLootboxIds: Set<String>,
)
