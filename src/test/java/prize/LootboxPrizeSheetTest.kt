package prize

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.marathon.lootbox2.PrizeState
import app.marathon.lootbox2.PrizeUiState.PrizeType
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The lootbox prize sheet - a deposit bonus is a percentage with the promo-code text, coins are whole
 * coins, RFT money; opening the sheet stops the animation. (Claiming the coupon is left out: without a loaded profile
 * the cashier launch throws from ConnectionManager.syncCountry - requireMonolithProfile - and the uncaught error ends the test JVM.)
 */
@RunWith(AppHostRunner::class)
class LootboxPrizeSheetTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    private fun idleUntil(done: () -> Boolean) {
        ServerRule.runUntil(5_000) { done() }
    }

    @Test
    fun aDepositBonusShowsThePercentageAndOpeningStopsTheAnimation() {
        val graph = root.graph
        val viewModel = CaldeRiaPrizeViewModel(25, "MARA-25", "deposit_bonus", graph.prizeUiMapper, graph.sheetController,
            graph.cashierLauncher, graph.tournamentAnalytics)

        val ui = viewModel.uiState.toUiState(viewModel.container.stateFlow.value)
        assertEquals(PrizeType.DEPOSIT_BONUS, ui.type)
        assertEquals("25%", ui.amount)
        assertEquals(TextSource.ResWithArgs(R.string.marathon_party_favors_opening_bonus_title_ph, listOf("25%")), ui.title)
        assertEquals(R.string.marathon_party_favors_opening_promocode_text, ui.subtitleRes)
        assertEquals("MARA-25", ui.code)

        viewModel.openSheet()
        idleUntil { !viewModel.container.stateFlow.value.isAnimationVisible }
        assertFalse(viewModel.container.stateFlow.value.isAnimationVisible)
    }

    @Test
    fun coinsAreWholeCoinsAndRftIsMoney() {
        val mapper = root.graph.prizeUiMapper
        val coins = mapper.toUiState(PrizeState(1_250, null, "benefit_coins", true))
        assertEquals("12", coins.amount)
        assertEquals(TextSource.StringPlusRes("12 ", R.string.market_coin_multiple), coins.title)
        assertEquals(R.drawable.pic_marathon_prize_coin, coins.imageRes)

        val rft = mapper.toUiState(PrizeState(1_200, null, "rft", false))
        assertEquals("$12", rft.amount)
        assertEquals(TextSource.ResWithArgs(R.string.marathon_party_favors_opening_rft_title_ph, listOf("$12")), rft.title)
        assertEquals(R.string.marathon_party_favors_opening_bonus_text, rft.subtitleRes)
    }
}
