/*
 * Feeds MarathonLootboxesState values to MarathonLootboxesMapper.toUiState and inspects the list
 * items. Loaded boxes come back as LootboxVO, sorted by price, with tiers given by that order and
 * button states taken from the score and the set of boxes being opened. A load with no boxes
 * yields placeholder items instead.
 */
package marathon

import app.marathon.MarathonScoreFormatter
import app.marathon.lootbox3.CaldeRiaLoadingItem
import app.marathon.lootbox3.LootboxVO
import app.store.Result2
import com.mimenex.trading.data.types.marathon.CaldeRia
import marathon.lootboxes.MarathonLootboxesMapper
import marathon.lootboxes.MarathonLootboxesState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The lootbox list - boxes by score cost, tier by price order, which can be opened with the score.
class MarathonLootboxesMapperTest {

    private val mapper = MarathonLootboxesMapper(MarathonScoreFormatter())

    /**
     * A box with the given id and score price and an empty list.
     */
    private fun box(id: String, price: Long) = CaldeRia(id, price, emptyList())

    @Test
    fun boxesSortedByPriceGetTiersAndButtonsByScore() {
        // Boxes arrive out of price order so the sort shows, and bronze is marked as being opened.
        val state = MarathonLootboxesState(
            score = 300,
            lootboxLoadingState = Result2.Success(listOf(box("gold", 500), box("bronze", 100), box("silver", 300))),
            loadingLootboxIds = setOf("bronze"),
        )
        val boxes = mapper.toUiState(state).listItems.filterIsInstance<LootboxVO>()
        assertEquals(listOf("bronze", "silver", "gold"), boxes.map { it.id })
        assertEquals(listOf(LootboxVO.Tier.BRONZE, LootboxVO.Tier.SILVER, LootboxVO.Tier.GOLD), boxes.map { it.tier })
        // Being opened wins over price; a price equal to the score can be opened.
        assertEquals(
            listOf(LootboxVO.ButtonState.LOADING, LootboxVO.ButtonState.OPEN, LootboxVO.ButtonState.NOT_ENOUGH_BALANCE),
            boxes.map { it.buttonState },
        )
        // The silver price 300 is shown by MarathonScoreFormatter as "3".
        assertEquals("3", boxes[1].formattedPrice)
    }

    @Test
    fun loadingWithoutBoxesShowsPlaceholdersAndNoBackgroundFlag() {
        // Score 0, a Loading result holding an empty list, and no boxes being opened.
        val ui = mapper.toUiState(MarathonLootboxesState(0, Result2.Loading(emptyList()), emptySet()))
        // Three placeholder items stand in while nothing is loaded, and the background-loading
        // flag stays false.
        assertEquals(3, ui.listItems.count { it is CaldeRiaLoadingItem })
        assertTrue(!ui.isLoadingInBackground)
    }
}
