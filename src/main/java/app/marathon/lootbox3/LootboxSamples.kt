/*
 * Builds fixed LootboxVO values for previews: one bronze base box and two copies that differ only
 * in button state, all collected in lootboxes, plus one sample PrizeUiState for a promo-code
 * prize.
 */
package app.marathon.lootbox3

import app.marathon.lootbox2.PrizeUiState
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.R

internal object LootboxSamples {
    /**
     * The base sample has an empty id and no prizes. price and formattedPrice are set separately,
     * so changing one does not update the other.
     */
    private val emptyLootbox = LootboxVO(
        id = "",
        tier = LootboxVO.Tier.BRONZE,
        price = 10000,
        formattedPrice = "100",
        prizes = emptyList(),
        buttonState = LootboxVO.ButtonState.OPEN
    )

    private val loadingLootbox = emptyLootbox.copy(
        buttonState = LootboxVO.ButtonState.LOADING,
    )

    private val notEnoughBalanceLootbox = emptyLootbox.copy(
        buttonState = LootboxVO.ButtonState.NOT_ENOUGH_BALANCE,
    )

    val lootboxes: List<LootboxVO> = listOf(
        emptyLootbox, loadingLootbox, notEnoughBalanceLootbox
    )

    /**
     * The title resource takes its argument from the list. The trailing unnamed false is
     * positional, so it fills whichever parameter follows subtitleRes in PrizeUiState.
     */
    val promoPrize = PrizeUiState(
        amount = "$100",
        code = "123456",
        type = PrizeUiState.PrizeType.RFT,
        imageRes = R.drawable.pic_marathon_prize_bonus,
        title = TextSource.ResWithArgs(R.string.marathon_party_favors_opening_no_deposit_title_ph, listOf(
            "$100")
        ),
        subtitleRes = R.string.marathon_party_favors_opening_promocode_text,
        false,
    )
}
