package com.mimenex.trading.modules.lottery

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Currency
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The lottery engine shows the stored lottery and tickets at once and keeps them when the server cannot be
 * reached (the refresh and the ticket load fail, nothing stored is lost).
 */
@RunWith(AppHostRunner::class)
class LotteryRefreshTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    private fun ticket(number: Long, status: String, turnover: Long = 0) =
        LotteryTicket(number, Date(1_000_000_000_000), Date(1_000_000_000_000), null, null, status, turnover)

    @Test
    fun theStoredLotteryAndTicketsStayWhenTheServerIsUnreachable() = runBlocking {
        // The account currency EUR, from the stored config (the same in every test: the app's graph is shared).
        root.configCache.save(Config(true, emptyList(), Config.Currencies("USD", "EUR", listOf(Currency(limits = emptyMap(), summs = emptyMap()),
            Currency("EUR", "€", emptyMap(), emptyMap()))), null, null, "GB", Config.BlockingSettings(false)))
        root.configRepository.refreshConfigState()
        ServerRule.runUntil(5_000) { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "EUR" }
        val graph = root.graph
        val info = LotteryInfo("lot-5", Date(1_000_000_000_000), Date(1_000_100_000_000), Date(1_000_200_000_000),
            Date(1_000_300_000_000), Date(1_000_400_000_000), null, 5_000L, 100_000L, true,
            LotteryInfo.TicketsInfo(2, 1, 1, 1, null))
        // The same stored lottery as the other lottery tests: the app's graph (and the repository's memory) is shared.
        graph.lotteryStorage.saveLotteryInfo(info)
        graph.lotteryStorage.saveRaltaRo("lot-5", listOf(
            ticket(1, "won"), ticket(2, "issued", turnover = 30_000), ticket(3, "deactivated"),
            ticket(4, "activated"), ticket(5, "activation", turnover = 70_000), ticket(6, "lost"),
        ))

        val refresh = runCatching { graph.lotteryUseCase.refreshCurrentLottery() }
        assertNotNull("the refresh must fail without a server", refresh.exceptionOrNull())
        val shown = graph.lotteryRepository.lotteryInfo!!
        assertEquals(listOf("lot-5", 5_000L, 100_000L, true), listOf(shown.id, shown.ticketPrice, shown.ticketActivationTurnover, shown.isUserRegistered))

        val tickets = runCatching { graph.lotteryUseCase.loadLotteryInfo() }
        assertNotNull(tickets.exceptionOrNull())
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 6L), graph.lotteryRepository.raltaRo!!.map { it.number })
        assertEquals("lot-5", graph.lotteryStorage.loadLotteryInfo()?.id)
    }
}
