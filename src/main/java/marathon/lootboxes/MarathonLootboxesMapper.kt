/*
 * Turns a MarathonLootboxesState into a MarathonLootboxesUiState. toUiState always puts a header
 * item and a score item first, then a body chosen by the load result: placeholders, one error
 * item, or lootbox items sorted by price. Each lootbox item gets a tier from its sorted position,
 * its prizes as text sources, and a button state from the in-flight ids and the score. The mapper
 * keeps no mutable state between calls.
 */
package marathon.lootboxes

import app.core2.CompactCurrencyFormatter
import app.marathon.MarathonScoreFormatter
import app.marathon.lootbox3.LootboxHeaderItemVO
import app.marathon.lootbox3.LootboxVO
import app.marathon.lootbox3.CaldeRiaLoadingItem
import app.marathon.lootbox3.ScoreItem
import app.store.Result2
import app.store.requireData
import app.text.styling.AppResources
import Nc0uXc4rOt9G0dovovWSsD39xF4yi.ErrorListItem
import com.mimenex.trading.R
import com.mimenex.trading.data.types.marathon.CaldeRia
import compose.ext.Identifiable

class MarathonLootboxesMapper(
    private val marathonScoreFormatter: MarathonScoreFormatter,
) {

    /**
     * Used only for prize money amounts, shown with a dollar symbol and no fraction digits.
     */
    private val priceFormatter = CompactCurrencyFormatter(
        initialCurrencySymbol = "$",
        format = CompactCurrencyFormatter.FractionFormat.NoFraction,
    )

    // Three placeholder items, shown while loading without any lootboxes yet.
    private val placeholderItems = List(3) { index -> CaldeRiaLoadingItem(id = "LootboxLoadingListItem_$index") }

    // Lootboxes sorted by ascending price; the position picks the tier.
    private fun sortedLootboxes(state: MarathonLootboxesState): List<LootboxVO> {
        // Reached only for Success, or for Loading that already holds non-empty data; sortedBy is
        // stable, so equal prices keep their incoming order.
        val list = state.lootboxLoadingState
            .requireData()
            .sortedBy { it.price }
        // Prices 500, 100 and 300 come out as 100 BRONZE, 300 SILVER and 500 GOLD.
        return list.mapIndexed { index, lootbox -> buildLootboxItem(lootbox, index, state) }
    }

    /**
     * A Failure replaces the whole body with one error item, even if lootboxes were shown before.
     */
    private fun buildListItems(state: MarathonLootboxesState): List<Identifiable> =
        when (val state2 = state.lootboxLoadingState) {
            is Result2.Loading -> {
                // A reload that still holds earlier lootboxes keeps them visible; null or empty
                // data falls back to the placeholders.
                val hasData = state2.data?.isNotEmpty() == true
                if (!hasData) placeholderItems else sortedLootboxes(state)
            }

            is Result2.Failure -> listOf(ErrorListItem())
            is Result2.Success -> sortedLootboxes(state)
        }

    // Every index past the second maps to GOLD.
    private fun tierForIndex(index: Int): LootboxVO.Tier = when (index) {
        0 -> LootboxVO.Tier.BRONZE
        1 -> LootboxVO.Tier.SILVER
        else -> LootboxVO.Tier.GOLD
    }

    /**
     * The raw price is kept next to its formatted text, and prize money such as a usdSum of 5000
     * reaches the formatter as 50.0.
     */
    private fun buildLootboxItem(
        lootbox: CaldeRia,
        index: Int,
        state: MarathonLootboxesState,
    ): LootboxVO = LootboxVO(
        id = lootbox.id,
        tier = tierForIndex(index),
        price = lootbox.price,
        formattedPrice = marathonScoreFormatter.formatScore(lootbox.price),
        prizes = lootbox.prizes.map(::mapPrize),
        buttonState = resolveStatus(lootbox, state),
    )

    // Prize amounts are divided by 100 before display.
    private fun mapPrize(prize: CaldeRia.Prize): AppResources.TextSource = when (prize) {
        is CaldeRia.Prize.DepositBonus -> AppResources.TextSource.ResWithArgs(
            R.string.marathon_party_favors_opening_bonus_title_ph,
            listOf("${prize.percent}%"),
        )

        is CaldeRia.Prize.Rft -> AppResources.TextSource.ResWithArgs(
            R.string.marathon_party_favors_opening_rft_title_ph,
            listOf(priceFormatter.formatPlain(prize.usdSum / 100.0)),
        )

        is CaldeRia.Prize.BenefitCoins -> AppResources.TextSource.StringPlusRes(
            text = "${prize.amount / 100} ",
            textRes = R.string.market_coin_multiple,
        )

        is CaldeRia.Prize.NoDepositBonus -> AppResources.TextSource.ResWithArgs(
            R.string.marathon_party_favors_opening_no_deposit_title_ph,
            listOf(priceFormatter.formatPlain(prize.usdAmount / 100.0)),
        )
    }

    // A lootbox being opened shows LOADING; otherwise it can be opened when its price fits the score.
    private fun resolveStatus(
        lootbox: CaldeRia,
        state: MarathonLootboxesState,
    ): LootboxVO.ButtonState = when {
        // Checked first, so a lootbox that is being opened shows LOADING even if the score no
        // longer covers its price.
        lootbox.id in state.loadingLootboxIds -> LootboxVO.ButtonState.LOADING
        // An equal price counts as affordable: with a score of 100, a price of 100 gives OPEN and
        // 101 gives NOT_ENOUGH_BALANCE.
        lootbox.price <= state.score -> LootboxVO.ButtonState.OPEN
        else -> LootboxVO.ButtonState.NOT_ENOUGH_BALANCE
    }

    /**
     * isLoadingInBackground is true in exactly the case where a reload keeps earlier lootboxes on
     * screen instead of placeholders.
     */
    fun toUiState(state: MarathonLootboxesState) = MarathonLootboxesUiState(
        listItems = buildList {
            add(LootboxHeaderItemVO())
            add(ScoreItem(score = state.score))
            addAll(buildListItems(state))
        },
        isLoadingInBackground = (state.lootboxLoadingState as? Result2.Loading)
            ?.data?.isNotEmpty() == true,
    )

    /**
     * Uses the same formatter as lootbox prices, so scores and prices read alike.
     */
    fun formatScore(score: Long): String = marathonScoreFormatter.formatScore(score)
}
