package app.marathon.lootbox3

import app.marathon.lootbox2.PrizeUiState
import app.text.styling.TextSource
import com.mimenex.trading.R

internal object LootboxSamples {
    private val emptyLootbox = Lootbox(
        id = "",
        type = Lootbox.Tier.BRONZE,
        xpCost = 10000,
        title = "100",
        description = emptyList(),
        buttonState = Lootbox.ButtonState.OPEN
    )

    /**
     * The three samples differ only in buttonState, so previews show each button state over the
     * same tier, cost and title.
     */
    private val loadingLootbox = emptyLootbox.copy(
        buttonState = Lootbox.ButtonState.LOADING,
    )

    private val notEnoughBalanceLootbox = emptyLootbox.copy(
        buttonState = Lootbox.ButtonState.NOT_ENOUGH_BALANCE,
    )

    val lootboxes: List<Lootbox> = listOf(
        emptyLootbox, loadingLootbox, notEnoughBalanceLootbox
    )

    /**
     * The final false is passed by position after named arguments, so it relies on every argument
     * before it staying at its declared position.
     */
    val promoPrize = PrizeUiState(
        id = "$100",
        sourceId = "123456",
        type = PrizeUiState.PrizeType.RFT,
        image = R.drawable.pic_marathon_prize_bonus,
        title = TextSource.ResWithArgs(R.string.marathon_party_favors_opening_no_deposit_title_ph, listOf(
            "$100")
        ),
        subtitle = R.string.marathon_party_favors_opening_promocode_text,
        false,
    )
}
