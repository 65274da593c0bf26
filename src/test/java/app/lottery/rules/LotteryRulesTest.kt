package app.lottery.rules

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.store.Result2
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lottery.rules.DortaVioState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The lottery rules screen fills both rule texts from the current lottery - ticket price and turnover as
 * money, the draw as a date, the other moments with their time - each in its place.
 */
@RunWith(AppHostRunner::class)
class LotteryRulesTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun theRulesAreFilledFromTheCurrentLottery() {
        val graph = root.graph
        val info = LotteryInfo("lot-5", Date(1_000_000_000_000), Date(1_000_100_000_000), Date(1_000_200_000_000),
            Date(1_000_300_000_000), Date(1_000_400_000_000), null, 5_000L, 100_000L, true,
            LotteryInfo.TicketsInfo(2, 1, 1, 1, null))
        // The same stored lottery as the other lottery tests: the app's graph (and the repository's memory) is shared.
        runBlocking { graph.lotteryStorage.saveLotteryInfo(info) }
        runCatching { runBlocking { graph.lotteryUseCase.refreshCurrentLottery() } } // publishes the stored lottery first, then fails (no currency, no server)
        val current = graph.lotteryRepository.lotteryInfo!!

        val viewModel = DortaVioViewModel(graph.dortaVioMapper, graph.lotteryUseCase)
        var state: Result2<DortaVioState>? = null
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.container.stateFlow.collect { state = it } }
        ServerRule.runUntil(5_000) { state is Result2.Success }
        collector.cancel()

        val rules = (state as Result2.Success).data
        assertEquals(DortaVioState(current.ticketPrice, current.ticketActivationTurnover, current.registrationStartAt, current.ticketIssueEndAt,
            current.ticketActivationEndAt, current.prizeDrawAt), rules)
        val ui = viewModel.uiStateMapper.toUiState(rules)
        val money = graph.moneyFormatter
        val dates = graph.androidDateFormatter
        val context = root.context
        assertEquals(context.getString(R.string.lottery_rules_text_1_ph, dates.formatDateTimeLong(current.registrationStartAt),
            dates.formatDateTimeLong(current.ticketActivationEndAt)), ui.text1)
        assertEquals(context.getString(R.string.lottery_rules_text_2_ph, money.format(current.ticketPrice), money.format(current.ticketActivationTurnover),
            dates.formatDateTimeLong(current.ticketIssueEndAt), dates.formatDateTimeLong(current.ticketActivationEndAt),
            dates.formatDateLong(current.prizeDrawAt)), ui.text2)
    }
}
